// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler generates into an app:
// the merged mapper of the app module, which lists the other modules' mappers as its dependencies. The app's
// mapper is looked up by name so that this stand-in compiles without the app's sources.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.sysazo.local.bike.DataBinderMapperImpl");
    }
}
