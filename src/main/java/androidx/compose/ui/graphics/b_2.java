/*
 * Opens an asset file for a content URI, asking the resolver for any image MIME type with the
 * given options and no cancellation signal.
 */
package androidx.compose.ui.graphics;

public final class b_2 {
    public static android.content.res.AssetFileDescriptor a(
        android.content.ContentResolver resolver,
        android.net.Uri uri,
        android.os.Bundle opts
    ) throws java.io.FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }
}
