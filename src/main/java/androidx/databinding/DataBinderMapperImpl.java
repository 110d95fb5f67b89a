package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates; the data-binding compiler writes it in an
 * app build. It lists the modules' mappers (the lockscreen's brings the base adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.elnonix.lockscreen.DataBinderMapperImpl());
  }
}
