/*
 * Turns android.resource URIs of the form package/type/name into package/id URIs by looking the
 * name up in that package's resources; other URIs map to null.
 */
package app.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

class AndroidResourceUriMapper : Mapper<Any, Any?> {

    override fun map(data: Any, options: Options): Any? {
        val uri = data as Uri
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2) {
            val packageName = uri.authority.orEmpty()
            val packageResources = options.context.packageManager.getResourcesForApplication(packageName)
            val id = packageResources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], packageName)
            // getIdentifier returns 0 for an unknown name, which throws IllegalStateException
            // here.
            check(id != 0) { "Invalid android.resource URI: $uri" }
            return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
        }
        return null
    }
}
