/*
 * Route section for public transport that always reports PUBLIC_TRANSPORT and keeps no priority
 * state. Each getter returns a constant and each setter stores nothing, whatever it is given.
 */
package com.sysazo.components.routesearch.search;

public final class PublicTransportRouteSection extends NTRouteSection {

    /**
     * Each type carries a fixed integer code in the value field, and the four codes are
     * consecutive.
     */
    public static enum PublicTransportType {
        PUBLIC_TRANS_TRAIN(18743360),
        PUBLIC_TRANS_BUS(18743361),
        PUBLIC_TRANS_AIRPLANE(18743362),
        PUBLIC_TRANS_FERRY(18743363);
        
        public final int value;

        private PublicTransportType(int i) {
            this.value = i;
        }
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection
    public final TransportType getTransportType() {
        return TransportType.PUBLIC_TRANSPORT;
    }

    /**
     * The cast throws ClassCastException for any other enum; for a DefaultPriorityMode the result
     * is always false.
     */
    public boolean isEnabledPriority(Enum priority) {
        // Only DefaultPriorityMode is accepted here
        DefaultPriorityMode priorityMode = (DefaultPriorityMode) priority;
        return false;
    }

    /**
     * The cast throws ClassCastException for other enums, and the enabled flag is not stored
     * anywhere.
     */
    public void setEnabledPriority(Enum priority, boolean enabled) {
        DefaultPriorityMode priorityMode = (DefaultPriorityMode) priority;
    }

    @Deprecated
    @Override // com.sysazo.components.routesearch.search.NTRouteSection
    public final int getPriority() {
        return 0;
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection
    public final void setPriority(int i) {
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection
    public final void setSectionInfo(NTRouteSection section) {
        super.setSectionInfo(section);
        if (section instanceof PublicTransportRouteSection) {
            return;
        }
    }
}
