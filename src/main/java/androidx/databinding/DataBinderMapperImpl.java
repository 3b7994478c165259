package androidx.databinding;

import android.view.View;

import com.welrevel.mutevideo.R;
import com.welrevel.mutevideo.databinding.ActivitySplashBindingImpl;
import com.welrevel.mutevideo.databinding.FragmentConvertCompleteBindingImpl;
import com.welrevel.mutevideo.databinding.FragmentVideoSelectionBindingImpl;

/**
 * The mapper that DataBindingUtil loads, as the data binding compiler would generate it: it maps
 * each of the app's data-bound layouts to its binding class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * DataBindingUtil finds bindings only through the mappers added here, so a data-bound layout
   * that AppDataBinderMapper does not name gets no binding.
   */
  DataBinderMapperImpl() {
    addMapper(new AppDataBinderMapper());
  }

  static class AppDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      if (layoutId == R.layout.activity_splash) {
        return new ActivitySplashBindingImpl(component, view);
      } else if (layoutId == R.layout.fragment_video_selection) {
        return new FragmentVideoSelectionBindingImpl(component, view);
      } else if (layoutId == R.layout.fragment_convert_complete) {
        return new FragmentConvertCompleteBindingImpl(component, view);
      }
      // Any other layout id is not data-bound in this app, so the answer is null rather than a
      // binding.
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // None of these layouts is bound from several root views, so this form always gives null.
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }
  }
}
