package security

/**
 * The root check's lists (root and dangerous apps, paths that must not be writable, su directories), as the served
 * RootBeer library keeps them in its package-private class com.scottyab.rootbeer.Const.
 */
object RootConstants {
    private val const = Class.forName("com.scottyab.rootbeer.Const")

    @Suppress("UNCHECKED_CAST")
    private fun list(name: String): Array<String> =
        const.getDeclaredField(name).apply { isAccessible = true }.get(null) as Array<String>

    val ROOT_APP_PACKAGES: Array<String> = list("knownRootAppsPackages")
    val DANGEROUS_APP_PACKAGES: Array<String> = list("knownDangerousAppsPackages")
    val NOT_WRITABLE_PATHS: Array<String> = list("pathsThatShouldNotBeWritable")

    @Suppress("UNCHECKED_CAST")
    fun binaryPaths(): Array<String> =
        const.getDeclaredMethod("getPaths").apply { isAccessible = true }.invoke(null) as Array<String>
}
