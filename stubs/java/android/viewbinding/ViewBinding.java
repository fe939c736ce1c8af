// Stands in for the interface of com.android.databinding:viewbinding, which the Maven
// repository does not serve: android.databinding.ViewDataBinding implements it.
package android.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
