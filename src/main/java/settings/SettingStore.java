/*
 * Contract for storing and reading one current dynamic setting and one current starter setting.
 */
package settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

public interface SettingStore {
    void setDynamicSetting(AbsLibraDynamicSetting dynamic);
    AbsLibraDynamicSetting getDynamicSetting();

    void setStarterSetting(AbsLibraStarterSetting starter);
    AbsLibraStarterSetting getStarterSetting();
}
