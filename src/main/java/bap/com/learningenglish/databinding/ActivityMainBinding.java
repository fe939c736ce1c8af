/*
 * Binds the activity_main layout to typed fields. The constructor asks mapBindings to walk the
 * root view and fill a three-slot array: the DrawerLayout root at slot 0, the included
 * app_bar_main binding at slot 1, and the nav_view NavigationView at slot 2. The static sIncludes
 * and sViewsWithIds tables tell mapBindings where each of these goes. The layout holds no
 * variables, so the dirty flag only marks a pending full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the nested
 * AppBarMainBinding so parent and child stay in step. Instances come from the static inflate and
 * bind factories, which check the root tag before constructing.
 */
package bap.com.learningenglish.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bap.com.learningenglish.R;

public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the three binding slots; setIncludes says the view in slot 0 holds
        // one include of app_bar_main, whose binding is stored in slot 1.
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0, new String[]{"app_bar_main"},
                new int[]{1}, new int[]{bap.com.learningenglish.R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // nav_view is found by its id rather than by a binding tag, and goes into slot 2.
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    // views
    @android.support.annotation.NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @android.support.annotation.Nullable
    private final bap.com.learningenglish.databinding.AppBarMainBinding mboundView0;
    @android.support.annotation.NonNull
    public final android.support.design.widget.NavigationView navView;

    /**
     * -1L sets every bit, so the object counts as dirty until the constructor's invalidateAll
     * narrows it to the single bit 0b1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(
            @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 3 must be one more than the highest index used (2), or the casts below
        // would read past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // The layout's marker tag is cleared once the view has been mapped.
        this.drawerLayout.setTag(null);
        this.mboundView0 = (bap.com.learningenglish.databinding.AppBarMainBinding) bindings[1];
        // Registers the included binding as a child of this one so it is tied to this binding's
        // lifecycle and rebinds.
        setContainedBinding(this.mboundView0);
        this.navView = (android.support.design.widget.NavigationView) bindings[2];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must run after all fields are assigned, because invalidateAll dereferences mboundView0
        // and would throw if called earlier.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1L;
        }
        // Invalidation is pushed down so the included toolbar layout is rebound on the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding's own flag is set, or if the included binding still has work
     * pending.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so an invalidation that arrives
            // during the pass is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work right after this one's, with nothing of its own
        // to apply first.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, bap.com.learningenglish.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the same tag
        // check applies.
        return bind(inflater.inflate(bap.com.learningenglish.R.layout.activity_main, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag layout/activity_main_0; any other view,
        // including one with a null tag, throws RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
