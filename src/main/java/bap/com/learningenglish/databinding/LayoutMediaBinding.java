/*
 * Binds the views of the layout_media layout to typed fields so callers can reach the playback
 * controls, progress bar, time labels and speed spinner without looking them up. A static bind or
 * inflate method checks the root tag and runs the constructor, which asks the data binding library
 * to place each view into a 12-slot array and then copies the slots into the public fields. The
 * constructor then calls invalidateAll, which marks a rebind pending. When executeBindings later
 * runs, it shows or hides the speed spinner depending on the device's API level.
 */
package bap.com.learningenglish.databinding;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bap.com.learningenglish.R;

/**
 * Has no layout variables and no observed fields, so its only binding work is the one visibility
 * expression computed in executeBindings.
 */
public class LayoutMediaBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array filled by mapBindings. Slots 0 and 1 are not in
     * this map; the constructor reads them as the root layout and the speed spinner.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.control_layout, 2);
        sViewsWithIds.put(R.id.image_play_mode, 3);
        sViewsWithIds.put(R.id.image_play_previous, 4);
        sViewsWithIds.put(R.id.image_play_and_pause, 5);
        sViewsWithIds.put(R.id.image_play_next, 6);
        sViewsWithIds.put(R.id.image_stop, 7);
        sViewsWithIds.put(R.id.layout_progress, 8);
        sViewsWithIds.put(R.id.seek_bar_progress, 9);
        sViewsWithIds.put(R.id.text_current_time, 10);
        sViewsWithIds.put(R.id.text_duration, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout controlLayout;
    @NonNull
    public final ImageView imagePlayAndPause;
    @NonNull
    public final ImageView imagePlayMode;
    @NonNull
    public final ImageView imagePlayNext;
    @NonNull
    public final ImageView imagePlayPrevious;
    @NonNull
    public final ImageView imageStop;
    @NonNull
    public final android.widget.RelativeLayout layoutAudio;
    @NonNull
    public final android.widget.RelativeLayout layoutProgress;
    @NonNull
    public final android.widget.SeekBar seekBarProgress;
    @NonNull
    public final android.widget.Spinner spinnerSpeedOption;
    @NonNull
    public final android.widget.TextView textCurrentTime;
    @NonNull
    public final android.widget.TextView textDuration;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMediaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 12 must be greater than the highest index used, 11, or the views at
        // the top slots would have nowhere to go.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.controlLayout = (android.widget.LinearLayout) bindings[2];
        this.imagePlayAndPause = (ImageView) bindings[5];
        this.imagePlayMode = (ImageView) bindings[3];
        this.imagePlayNext = (ImageView) bindings[6];
        this.imagePlayPrevious = (ImageView) bindings[4];
        this.imageStop = (ImageView) bindings[7];
        this.layoutAudio = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag on the root and, below, on the spinner, the two views that are
        // not located through sViewsWithIds.
        this.layoutAudio.setTag(null);
        this.layoutProgress = (android.widget.RelativeLayout) bindings[8];
        this.seekBarProgress = (android.widget.SeekBar) bindings[9];
        this.spinnerSpeedOption = (android.widget.Spinner) bindings[1];
        this.spinnerSpeedOption.setTag(null);
        this.textCurrentTime = (android.widget.TextView) bindings[10];
        this.textDuration = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Runs last so every field is assigned before a rebind can read spinnerSpeedOption.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the constructor's invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock as invalidateAll, so an invalidation
        // arriving during this pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidOsBuildVersionSdkIntGreaterThanOrEqualToAndroidOsBuildVersionCodesM = false;
        int intermediate = (int) 0;
        // Computes the visibility only when bit 0x1 is set; otherwise intermediate stays 0 and is
        // never applied.
        if ((dirtyFlags & 0x1L) != 0) {
            // read android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            androidOsBuildVersionSdkIntGreaterThanOrEqualToAndroidOsBuildVersionCodesM = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            if((dirtyFlags & 0x1L) != 0) {
                if(androidOsBuildVersionSdkIntGreaterThanOrEqualToAndroidOsBuildVersionCodesM) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }

            // the speed option is only shown where playback speed can be changed (API 23+)
            intermediate = ((androidOsBuildVersionSdkIntGreaterThanOrEqualToAndroidOsBuildVersionCodesM) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // For example, on an API 21 device 21 < 23 gives INVISIBLE, which hides the spinner
            // but keeps its space in the layout, while API 23 or later gives VISIBLE.
            this.spinnerSpeedOption.setVisibility(intermediate);
        }
    }

    @NonNull
    public static LayoutMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Hands inflation to DataBindingUtil so the parent and attach flag are honoured and the
        // matching binding class is built from the inflated tag.
        return (LayoutMediaBinding)android.databinding.DataBindingUtil.<LayoutMediaBinding>inflate(inflater, R.layout.layout_media, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes the new root through bind so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.layout_media, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMediaBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout. A view from another layout fails
        // here instead of producing ClassCastExceptions when the slots are cast.
        if (!"layout/layout_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMediaBinding(bindingComponent, view);
    }
}
