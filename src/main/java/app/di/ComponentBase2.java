package app.di;

/**
 * This class declares no members, so everything a subclass must supply comes from these two
 * interfaces.
 */
public abstract class ComponentBase2 implements iw.b_2.b_3, mw.a_2 {


}
