package android.databinding;

/**
 * The mapper DataBindingUtil creates. It merges the app's own mapper, which in turn brings in the
 * base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorvavex.mirotapp.DataBinderMapperImpl());
  }
}
