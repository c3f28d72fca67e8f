/*
 * Empty abstract Fragment base that adds nothing to androidx Fragment.
 */
package app.screen;

import androidx.fragment.app.Fragment;

public abstract class SimpleFragment extends Fragment {

}
