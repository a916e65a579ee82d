package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by name; it hands every layout on to the
 * app's mapper, which in turn names the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.teldavex.converter.liverate.exchange.DataBinderMapperImpl());
  }
}
