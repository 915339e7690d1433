/*
 * Builds the navigation action from the ordinary traffic text screen to the traffic text map
 * screen. The action carries a road name, an info list, a selected index and a date.
 * toTrafficTextMap is the only public way to create ToTrafficTextMap, whose constructor rejects
 * nulls in the three object arguments and stores all four. The navigation framework then reads
 * getActionId and getArguments, and getArguments turns the map into a Bundle under each argument's
 * name.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfoList;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class TrafficTextOrdinaryFragmentDirections {
    /**
     * Private because the class only offers its static factory.
     */
    private TrafficTextOrdinaryFragmentDirections() {
    }

    /**
     * selected is stored as given, with no range check, so any int, including a negative one,
     * reaches the destination.
     */
    public static ToTrafficTextMap toTrafficTextMap(String roadName, TrafficTextRoadInfoList trafficTextRoadInfoList, int selected, Date date) {
        return new ToTrafficTextMap(roadName, trafficTextRoadInfoList, selected, date);
    }

    public static class ToTrafficTextMap implements NavDirections {
        /**
         * Keys are the argument names. infoList and date hold objects, roadName holds a String,
         * and selected holds a boxed Integer.
         */
        private final HashMap arguments;

        /**
         * Checks roadName, then infoList, then date, and throws for the first null before storing
         * anything. All four keys are set only when every check passes, so getSelected never sees
         * a missing entry.
         */
        private ToTrafficTextMap(String roadName, TrafficTextRoadInfoList trafficTextRoadInfoList, int selected, Date date) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (roadName == null) {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            } else if (trafficTextRoadInfoList == null) {
                throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
            } else if (date != null) {
                hashMap.put("roadName", roadName);
                hashMap.put("infoList", trafficTextRoadInfoList);
                hashMap.put("selected", Integer.valueOf(selected));
                hashMap.put("date", date);
            } else {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToTrafficTextMap toTrafficTextMap = (ToTrafficTextMap) obj;
            if (this.arguments.containsKey("roadName") != toTrafficTextMap.arguments.containsKey("roadName")) {
                return false;
            }
            if (getRoadName() == null ? toTrafficTextMap.getRoadName() != null : !getRoadName().equals(toTrafficTextMap.getRoadName())) {
                return false;
            }
            if (this.arguments.containsKey("infoList") != toTrafficTextMap.arguments.containsKey("infoList")) {
                return false;
            }
            if (getInfoList() == null ? toTrafficTextMap.getInfoList() != null : !getInfoList().equals(toTrafficTextMap.getInfoList())) {
                return false;
            }
            if (this.arguments.containsKey("selected") != toTrafficTextMap.arguments.containsKey("selected") || getSelected() != toTrafficTextMap.getSelected() || this.arguments.containsKey("date") != toTrafficTextMap.arguments.containsKey("date")) {
                return false;
            }
            if (getDate() == null ? toTrafficTextMap.getDate() != null : !getDate().equals(toTrafficTextMap.getDate())) {
                return false;
            }
            if (getActionId() == toTrafficTextMap.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toTrafficTextMap;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("roadName")) {
                bundle.putString("roadName", (String) this.arguments.get("roadName"));
            }
            if (this.arguments.containsKey("infoList")) {
                TrafficTextRoadInfoList trafficTextRoadInfoList = (TrafficTextRoadInfoList) this.arguments.get("infoList");
                // The type test runs on the declared class, so the branch is fixed for each type
                // rather than chosen per value. A Parcelable list uses putParcelable, a
                // Serializable one uses putSerializable, and a type that is neither throws
                // UnsupportedOperationException here. A null value also takes the putParcelable
                // branch.
                if (Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) || trafficTextRoadInfoList == null) {
                    bundle.putParcelable("infoList", Parcelable.class.cast(trafficTextRoadInfoList));
                } else if (Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
                    bundle.putSerializable("infoList", Serializable.class.cast(trafficTextRoadInfoList));
                } else {
                    throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            if (this.arguments.containsKey("selected")) {
                bundle.putInt("selected", ((Integer) this.arguments.get("selected")).intValue());
            }
            if (this.arguments.containsKey("date")) {
                Date date = (Date) this.arguments.get("date");
                // java.util.Date is Serializable but not Parcelable, so a non-null date always
                // lands in the putSerializable branch.
                if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
                    bundle.putParcelable("date", Parcelable.class.cast(date));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    bundle.putSerializable("date", Serializable.class.cast(date));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        public Date getDate() {
            return (Date) this.arguments.get("date");
        }

        public TrafficTextRoadInfoList getInfoList() {
            return (TrafficTextRoadInfoList) this.arguments.get("infoList");
        }

        public String getRoadName() {
            return (String) this.arguments.get("roadName");
        }

        /**
         * Unboxes the stored Integer. The constructor stores selected in every successfully built
         * instance, so the entry is always present here.
         */
        public int getSelected() {
            return ((Integer) this.arguments.get("selected")).intValue();
        }

        @Override
        public int hashCode() {
            int roadNameHash;
            int infoListHash;
            int dateHash;
            int actionIdHash = 0;
            if (getRoadName() != null) {
                roadNameHash = getRoadName().hashCode();
            } else {
                roadNameHash = 0;
            }
            int roadNamePart = ((roadNameHash + 31) * 31) + 0;
            if (getInfoList() != null) {
                infoListHash = getInfoList().hashCode();
            } else {
                infoListHash = 0;
            }
            int selected = (((roadNamePart + infoListHash) * 31) + getSelected()) * 31;
            if (getDate() != null) {
                dateHash = getDate().hashCode();
            } else {
                dateHash = 0;
            }
            int datePart = (selected + dateHash) * 31;
            if (getActionId() != 0) {
                actionIdHash = getActionId();
            }
            return datePart + actionIdHash;
        }

        /**
         * The setters let a single argument change after creation. They keep the non-null rule for
         * object arguments and return this so calls can be chained.
         */
        public ToTrafficTextMap setDate(Date date) {
            if (date != null) {
                this.arguments.put("date", date);
                return this;
            }
            throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
        }

        public ToTrafficTextMap setInfoList(TrafficTextRoadInfoList trafficTextRoadInfoList) {
            if (trafficTextRoadInfoList != null) {
                this.arguments.put("infoList", trafficTextRoadInfoList);
                return this;
            }
            throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
        }

        public ToTrafficTextMap setRoadName(String roadName) {
            if (roadName != null) {
                this.arguments.put("roadName", roadName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
        }

        public ToTrafficTextMap setSelected(int selected) {
            this.arguments.put("selected", Integer.valueOf(selected));
            return this;
        }

        @Override
        public String toString() {
            // Uses the getters, so infoList and date print through their own toString methods.
            return "ToTrafficTextMap(actionId=" + getActionId() + "){roadName=" + getRoadName() + ", infoList=" + getInfoList() + ", selected=" + getSelected() + ", date=" + getDate() + "}";
        }
    }
}
