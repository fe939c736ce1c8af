/*
 * Binds the fragment_episode_detail layout and one String variable, data, which is shown in
 * textData as HTML text by BindingAdaptersKt.setHtmlText. setData, or setVariable with BR.data,
 * stores the value, sets flag bit 0x1, notifies property observers and asks for a rebind.
 * invalidateAll sets the separate bit 0x2. executeBindings applies the current string whenever
 * either bit is set. The constructor maps the root at slot 0, textData at slot 1 and textTitle at
 * slot 2. Instances come from the inflate and bind factories, which check the root tag first.
 */
package bap.com.learningenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bap.com.learningenglish.R;

public class FragmentEpisodeDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only text_title is looked up by id; textData, in slot 1, is reached through the tag its
        // view carries, which the constructor then clears.
        sViewsWithIds.put(R.id.text_title, 2);
    }

    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView textData;
    @android.support.annotation.NonNull
    public final android.widget.TextView textTitle;
    // variables
    @android.support.annotation.Nullable
    private java.lang.String mData;

    /**
     * All bits start set, so the binding is dirty until invalidateAll narrows the flag to 0b10.
     */
    private long mDirtyFlags = -1L;

    public FragmentEpisodeDetailBinding(
            @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textData = (android.widget.TextView) bindings[1];
        // textData's marker tag is cleared now that it is mapped to its slot.
        this.textData.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Runs after every field is set, so the first pass can safely write textData.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0b10 means rebind everything; it is separate from bit 0b1, which setData
                // sets.
                mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true only for BR.data; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (bap.com.learningenglish.BR.data == variableId) {
            setData((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@android.support.annotation.Nullable java.lang.String Data) {
        // The value is stored before the flag is raised, so the pass that the flag triggers reads
        // the new string.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        // Observers of the data property are told about the change before the rebind is scheduled.
        notifyPropertyChanged(bap.com.learningenglish.BR.data);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses one value even if setData
        // runs again meanwhile.
        java.lang.String data = mData;
        // The mask 0x3 covers both bits: right after construction the flags are 0b10 and 0b10 &
        // 0x3 = 2, so the text is set even while data is null; after setData alone the flags are
        // 0b01 and also pass.
        if ((dirtyFlags & 0x3L) != 0) {
            bap.com.learningenglish.utils.binding.BindingAdaptersKt.setHtmlText(this.textData, data);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FragmentEpisodeDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEpisodeDetailBinding>inflate(inflater, bap.com.learningenglish.R.layout.fragment_episode_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(bap.com.learningenglish.R.layout.fragment_episode_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentEpisodeDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_episode_detail_0 is accepted; any other tag, or null,
        // throws RuntimeException.
        if (!"layout/fragment_episode_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEpisodeDetailBinding(bindingComponent, view);
    }
}
