package preview

import androidx.lifecycle.ViewModel

/** The preview screen keeps no state of its own; its file comes from [DocumentPreviewArgs]. */
class DocumentPreviewViewModel : ViewModel()
