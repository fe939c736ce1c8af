/*
 * Binds the fragment_episode layout. The constructor fills a three-slot array with the
 * RelativeLayout root at slot 0, the recycler_view_episode RecyclerView at slot 1 and the
 * text_empty TextView at slot 2; the last two are located by id. The layout has no variables, so
 * the binding only exposes typed view references, and executeBindings just clears the dirty flag.
 * Callers obtain it through the inflate or bind factories, which reject a root view without the
 * expected tag.
 */
package bap.com.learningenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bap.com.learningenglish.R;

public class FragmentEpisodeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null means this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids are resolved to slots 1 and 2 while the view tree is walked.
        sViewsWithIds.put(R.id.recycler_view_episode, 1);
        sViewsWithIds.put(R.id.text_empty, 2);
    }

    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewEpisode;
    @android.support.annotation.NonNull
    public final android.widget.TextView textEmpty;

    /**
     * All bits start set, so the binding is dirty until invalidateAll narrows the flag to 0b1.
     */
    private long mDirtyFlags = -1L;

    public FragmentEpisodeBinding(
            @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 3 must cover the highest index used, 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag is no longer needed once the view is mapped.
        this.mboundView0.setTag(null);
        this.recyclerViewEpisode = (android.support.v7.widget.RecyclerView) bindings[1];
        this.textEmpty = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Comes after all field assignments so the first requested rebind sees a fully built
        // object.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b1L;
        }
        // Schedules a rebind instead of running one here.
        requestRebind();
    }

    /**
     * Only this binding's own flag decides the answer; there are no child bindings.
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
            // Reading and clearing under the lock keeps an invalidation that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FragmentEpisodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEpisodeBinding>inflate(inflater, bap.com.learningenglish.R.layout.fragment_episode, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then reuses bind so the tag check runs.
        return bind(inflater.inflate(bap.com.learningenglish.R.layout.fragment_episode, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/fragment_episode_0, including a null tag, is rejected
        // with RuntimeException.
        if (!"layout/fragment_episode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEpisodeBinding(bindingComponent, view);
    }
}
