package android.databinding;

/**
 * The mapper DataBindingUtil creates at class load: from a layout id to the app's binding class
 * for it, and from a root tag to its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Each bind checks the root tag, so a view inflated from another layout throws instead of
        // being bound with the wrong slots.
        switch(layoutId) {
                case bap.com.learningenglish.R.layout.activity_main:
                    return bap.com.learningenglish.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case bap.com.learningenglish.R.layout.app_bar_main:
                    return bap.com.learningenglish.databinding.AppBarMainBinding.bind(view, bindingComponent);
                case bap.com.learningenglish.R.layout.fragment_episode:
                    return bap.com.learningenglish.databinding.FragmentEpisodeBinding.bind(view, bindingComponent);
                case bap.com.learningenglish.R.layout.fragment_episode_detail:
                    return bap.com.learningenglish.databinding.FragmentEpisodeDetailBinding.bind(view, bindingComponent);
                case bap.com.learningenglish.R.layout.item_episode:
                    return bap.com.learningenglish.databinding.ItemEpisodeBinding.bind(view, bindingComponent);
                case bap.com.learningenglish.R.layout.layout_media:
                    return bap.com.learningenglish.databinding.LayoutMediaBinding.bind(view, bindingComponent);
        }
        return null;
    }
    @Override
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout has a <merge> root, so none binds several root views.
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/activity_main_0":
                return bap.com.learningenglish.R.layout.activity_main;
            case "layout/app_bar_main_0":
                return bap.com.learningenglish.R.layout.app_bar_main;
            case "layout/fragment_episode_0":
                return bap.com.learningenglish.R.layout.fragment_episode;
            case "layout/fragment_episode_detail_0":
                return bap.com.learningenglish.R.layout.fragment_episode_detail;
            case "layout/item_episode_0":
                return bap.com.learningenglish.R.layout.item_episode;
            case "layout/layout_media_0":
                return bap.com.learningenglish.R.layout.layout_media;
        }
        return 0;
    }
    @Override
    public String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    private static class InnerBrLookup {
        // Indexed by the BR ids: _all = 0, callback = 1, data = 2, obj = 3.
        static String[] sKeys = new String[]{
            "_all"
            ,"callback"
            ,"data"
            ,"obj"};
    }
}
