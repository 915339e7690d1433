package app.di2

import app.settings.ContextBox

/**
 * Holds no state; fixes the generic argument to ContextBox.
 */
class ConfigTypeToken : fz.f0_2<ContextBox>()
