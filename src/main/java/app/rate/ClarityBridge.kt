package app.rate

object ClarityBridge {

    val classLoader: ClassLoader?
        get() = this.javaClass.classLoader

    /**
     * Passes the Adjust ad ID to ClarityManager, loaded by reflection.
     * This checks for the presence of the ClarityManager class.
     */
    fun setAdjustAdId(adId: String) {
        try {
            // The class is looked up by name, so the call is a no-op when that library is not
            // bundled; any reflection failure is caught and only logged.
            classLoader?.loadClass("com.library.ads.libraryclarity.ClarityManager")
                ?.getDeclaredConstructor()
                ?.newInstance()?.let { obj ->
                    val method = obj::class.java.getDeclaredMethod("setAdjustAdId", String::class.java)
                    method.invoke(obj, adId)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
