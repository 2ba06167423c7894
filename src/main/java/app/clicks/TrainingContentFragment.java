package app.clicks;

import androidx.fragment.app.Fragment;

/**
 * The training screens' fragment type that Navigator.replaceFragment locks behind the TRAINING
 * entitlement (only its type is named).
 */
public abstract class TrainingContentFragment extends Fragment {
}
