package app.pages

import androidx.fragment.app.Fragment

/** Intro page fragment known to the dependency graph; it injects nothing. */
class IntroFragment : Fragment()
