package app.util4;

import com.sysazo.components.common.location.NTDatum;

/**
 * The datums a map view works in: baseDatum, the datum the map is drawn in (also named datum), and
 * dataDatum, the datum its data arrives in. Built from one datum, both are that datum.
 */
public final class DatumSettings {

    public final NTDatum datum;
    public final NTDatum baseDatum;
    public final NTDatum dataDatum;

    public DatumSettings(NTDatum datum) {
        this(datum, datum);
    }

    public DatumSettings(NTDatum baseDatum, NTDatum dataDatum) {
        this.datum = baseDatum;
        this.baseDatum = baseDatum;
        this.dataDatum = dataDatum;
    }
}
