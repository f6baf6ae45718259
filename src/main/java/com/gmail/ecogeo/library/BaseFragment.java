package com.gmail.ecogeo.library;

import androidx.fragment.app.l_2;

/**
 * Abstract base for the library's fragments; it adds no members of its own.
 */
public abstract class BaseFragment extends l_2 {




}
