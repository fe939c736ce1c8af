/*
 * Binds the app_bar_main layout. The constructor maps a three-slot array with the
 * CoordinatorLayout root at slot 0, the toolbar at slot 1 and the MovableFloatingActionButton fab
 * at slot 2; the toolbar and fab are found by id through sViewsWithIds. There are no variables and
 * no includes, so a rebind only clears the dirty flag and sets no views. invalidateAll marks the
 * single flag bit and asks for a rebind. The binding can be built alone through the inflate and
 * bind factories, or as the included child that ActivityMainBinding creates and forwards
 * invalidations and the lifecycle owner to.
 */
package bap.com.learningenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bap.com.learningenglish.R;

public class AppBarMainBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null means this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by id and stored in slot 1; the fab goes into slot 2.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(bap.com.learningenglish.R.id.fab, 2);
    }

    // views
    @android.support.annotation.NonNull
    public final bap.com.learningenglish.feature.MovableFloatingActionButton fab;
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * All bits start set, so the binding is dirty until invalidateAll narrows the flag to 0b1.
     */
    private long mDirtyFlags = -1L;

    public AppBarMainBinding(
            @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots cover indices 0 to 2: the root, the toolbar and the fab.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fab = (bap.com.learningenglish.feature.MovableFloatingActionButton) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's marker tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Called last so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Only this binding's own flag is checked, since it has no child bindings to ask.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidation during the pass is not
            // lost; nothing else is bound because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static AppBarMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppBarMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AppBarMainBinding>inflate(inflater, bap.com.learningenglish.R.layout.app_bar_main, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AppBarMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppBarMainBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(bap.com.learningenglish.R.layout.app_bar_main, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AppBarMainBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AppBarMainBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/app_bar_main_0; any other tag, or null,
        // makes construction fail with RuntimeException.
        if (!"layout/app_bar_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppBarMainBinding(bindingComponent, view);
    }
}
