package app.screens

import androidx.fragment.app.Fragment

/** Languages fragment known to the dependency graph; it injects nothing. */
class LanguagesFragment : Fragment()
