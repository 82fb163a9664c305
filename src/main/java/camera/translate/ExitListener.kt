package camera.translate

/** Answer of the exit dialog: true when the user chose to leave. */
interface ExitListener {
    /**
     * Called once per button press; cancelling never calls it.
     */
    fun onResult(confirmed: Boolean)
}
