package android.databinding;

/**
 * The app declares no instance binding adapters, so the component every binding receives has no
 * getters. DataBindingUtil's default component stays null.
 */
public interface DataBindingComponent {
}
