package adapters

/** A part was tapped in the editor: its image url and the order (layer) of its category. */
interface OptionSelectListener {
    /**
     * position is the category's order (layer), not a list index.
     */
    fun onOptionSelected(itemUri: String, position: Int)
}
