/*
 * An abstract Fragment subclass that adds no members of its own.
 */
package com.gmail.ecogeo.library;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {




}
