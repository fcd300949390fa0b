package app.mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

class ResourceIdMapper : Mapper<Any, Any?> {

    override fun map(data: Any, options: Options): Any? {
        return options.context.run {
            data as Int

            try {
                // Check that the resource exists.
                resources.getResourceEntryName(data) ?: return null

                // Build the URI.
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$data")
            } catch (e: Resources.NotFoundException) {
                // Unknown ids make getResourceEntryName throw; that is caught here.
                null
            }
        }
    }
}
