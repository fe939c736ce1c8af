/*
 * Binds one item_episode row to an Episode (obj) and an EpisodeAdapter.EpisodeEvent (callback).
 * The constructor maps six tagged views and creates two click listeners with source ids 1 and 2,
 * which both call back into _internalCallbackOnClick. The setters raise flag bits 0x1 for callback
 * and 0x2 for obj, and invalidateAll raises 0x4. When obj or the full bit is dirty,
 * executeBindings copies the Episode's fields into the checkbox, the image, the completion icon's
 * visibility, the name and the HTML introduction. It attaches the listeners only on a full rebind.
 * On a click, the image calls onItemClick and the checkbox calls onFavouriteClick with the current
 * Episode, and nothing happens while callback is null.
 */
package bap.com.learningenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemEpisodeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // null means no view is found by id alone; all six bound views are found through their own
        // binding tags.
        sViewsWithIds = null;
    }

    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatCheckBox checkboxFavourite;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageEpisode;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    @android.support.annotation.NonNull
    public final android.widget.TextView textEpisodeName;
    @android.support.annotation.NonNull
    public final android.widget.TextView textInfo;
    // variables
    @android.support.annotation.Nullable
    private bap.com.learningenglish.feature.episode.adapter.EpisodeAdapter.EpisodeEvent mCallback;
    @android.support.annotation.Nullable
    private bap.com.learningenglish.data.domain.Episode mObj;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ItemEpisodeBinding(
            @android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent,
            @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover indices 0 to 5, from the RelativeLayout root to the checkbox.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkboxFavourite = (android.support.v7.widget.AppCompatCheckBox) bindings[5];
        this.checkboxFavourite.setTag(null);
        this.imageEpisode = (android.widget.ImageView) bindings[1];
        this.imageEpisode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textEpisodeName = (android.widget.TextView) bindings[3];
        this.textEpisodeName.setTag(null);
        this.textInfo = (android.widget.TextView) bindings[4];
        this.textInfo.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes after the listeners are created, so the first full pass attaches real listeners
        // instead of null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0b100 is bit 0x4, the full-rebind bit; it is the only bit that causes listeners
                // to be attached.
                mDirtyFlags = 0b100L;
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
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (bap.com.learningenglish.BR.callback == variableId) {
            setCallback((bap.com.learningenglish.feature.episode.adapter.EpisodeAdapter.EpisodeEvent) variable);
        }
        else if (bap.com.learningenglish.BR.obj == variableId) {
            // A wrongly typed value throws ClassCastException.
            setObj((bap.com.learningenglish.data.domain.Episode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@android.support.annotation.Nullable bap.com.learningenglish.feature.episode.adapter.EpisodeAdapter.EpisodeEvent Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is outside both masks that executeBindings tests (0x6 and 0x4), so a new
            // callback alone changes no views.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(bap.com.learningenglish.BR.callback);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public bap.com.learningenglish.feature.episode.adapter.EpisodeAdapter.EpisodeEvent getCallback() {
        return mCallback;
    }
    public void setObj(@android.support.annotation.Nullable bap.com.learningenglish.data.domain.Episode Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rereads every Episode field.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(bap.com.learningenglish.BR.obj);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public bap.com.learningenglish.data.domain.Episode getObj() {
        return mObj;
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
        // These defaults stay in place when obj is null: null texts, an unchecked box, and
        // visibility 0 (VISIBLE) replaced below by GONE because objIsCompleted stays false.
        java.lang.String objIntroduction = null;
        java.lang.String objGetEpisodeName = null;
        java.lang.String objGetImagePath = null;
        boolean objIsFavouriteJavaLangBooleanFalseObjIsFavourite = false;
        bap.com.learningenglish.feature.episode.adapter.EpisodeAdapter.EpisodeEvent callback = mCallback;
        boolean objIsCompleted = false;
        int objIsCompletedViewVISIBLEViewGONE = 0;
        bap.com.learningenglish.data.domain.Episode obj = mObj;
        // Mask 0x6 is obj or full rebind; for example flags 0x1, after only setCallback, give 0x1
        // & 0x6 = 0, so no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (obj != null) {
                    // read obj.introduction
                    objIntroduction = obj.introduction();
                    // read obj.getEpisodeName()
                    objGetEpisodeName = obj.getEpisodeName();
                    // read obj.getImagePath()
                    objGetImagePath = obj.getImagePath();
                    // read obj.isFavourite()
                    objIsFavouriteJavaLangBooleanFalseObjIsFavourite = obj.isFavourite();
                    // read obj.isCompleted()
                    objIsCompleted = obj.isCompleted();
                }
            // The branch bits 0x10 and 0x8 go only into the local copy and never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(objIsCompleted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read obj.isCompleted() ? View.VISIBLE : View.GONE
                objIsCompletedViewVISIBLEViewGONE = ((objIsCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x4 is set only by invalidateAll, so listeners are attached on the first pass and on
        // full rebinds, not on every Episode change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkboxFavourite.setOnClickListener(mCallback2);
            this.imageEpisode.setOnClickListener(mCallback1);
        }
        // Every Episode-driven view is rewritten together, so a recycled row cannot keep values
        // from a previous Episode.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxFavourite, objIsFavouriteJavaLangBooleanFalseObjIsFavourite);
            bap.com.learningenglish.utils.binding.BindingAdaptersKt.setImage(this.imageEpisode, objGetImagePath);
            // The completion icon is VISIBLE for a completed episode and GONE otherwise, so it
            // takes no layout space when hidden.
            this.mboundView2.setVisibility(objIsCompletedViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEpisodeName, objGetEpisodeName);
            bap.com.learningenglish.utils.binding.BindingAdaptersKt.setHtmlText(this.textInfo, objIntroduction);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        bap.com.learningenglish.data.domain.Episode obj = mObj;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        bap.com.learningenglish.feature.episode.adapter.EpisodeAdapter.EpisodeEvent callback = mCallback;



        // Any source id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    // obj is passed as it is, so the callback receives null if no Episode was set.
                    callback.onItemClick(obj);
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    // The favourite event reads mObj at click time; the checkbox's checked state
                    // is changed here only when a later rebind calls setChecked.
                    callback.onFavouriteClick(obj);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
        flag 3 (0x8L): obj.isCompleted() == false
        flag 4 (0x10L): obj.isCompleted() == true
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ItemEpisodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemEpisodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemEpisodeBinding>inflate(inflater, bap.com.learningenglish.R.layout.item_episode, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemEpisodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemEpisodeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(bap.com.learningenglish.R.layout.item_episode, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemEpisodeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemEpisodeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_episode_0 is accepted; any other tag, or null, throws
        // RuntimeException.
        if (!"layout/item_episode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEpisodeBinding(bindingComponent, view);
    }
}
