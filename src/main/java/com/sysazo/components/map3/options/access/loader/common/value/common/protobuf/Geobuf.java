package com.sysazo.components.map3.options.access.loader.common.value.common.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Geobuf {

    private Geobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class Data extends GeneratedMessageLite<Data, Data.Builder> implements DataOrBuilder {
        public static final int KEYS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<String> keys_ = GeneratedMessageLite.emptyProtobufList();

        public static final int DIMENSIONS_FIELD_NUMBER = 2;
        private int dimensions_ = 2;

        public static final int PRECISION_FIELD_NUMBER = 3;
        private int precision_ = 6;

        public static final int FEATURE_COLLECTION_FIELD_NUMBER = 4;
        public static final int FEATURE_FIELD_NUMBER = 5;
        public static final int GEOMETRY_FIELD_NUMBER = 6;
        private int dataTypeCase_ = 0;
        private Object dataType_;

        private int bitField0_;
        private byte memoizedIsInitialized = 2;

        public enum DataTypeCase {
            FEATURE_COLLECTION(4),
            FEATURE(5),
            GEOMETRY(6),
            DATATYPE_NOT_SET(0);
            private final int value;

            DataTypeCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static DataTypeCase valueOf(int value) {
                return forNumber(value);
            }

            public static DataTypeCase forNumber(int value) {
                switch (value) {
                    case 4:
                        return FEATURE_COLLECTION;
                    case 5:
                        return FEATURE;
                    case 6:
                        return GEOMETRY;
                    case 0:
                        return DATATYPE_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        @Override
        public DataTypeCase getDataTypeCase() {
            return DataTypeCase.forNumber(this.dataTypeCase_);
        }

        private void clearDataType() {
            this.dataTypeCase_ = 0;
            this.dataType_ = null;
        }

        @Override
        public List<String> getKeysList() {
            return this.keys_;
        }

        @Override
        public int getKeysCount() {
            return this.keys_.size();
        }

        @Override
        public String getKeys(int index) {
            return this.keys_.get(index);
        }

        @Override
        public ByteString getKeysBytes(int index) {
            return ByteString.copyFromUtf8(this.keys_.get(index));
        }

        private void ensureKeysIsMutable() {
            Internal.ProtobufList<String> tmp = this.keys_;
            if (!tmp.isModifiable()) {
                this.keys_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setKeys(int index, String value) {
            value.getClass();
            ensureKeysIsMutable();
            this.keys_.set(index, value);
        }

        private void addKeys(String value) {
            value.getClass();
            ensureKeysIsMutable();
            this.keys_.add(value);
        }

        private void addAllKeys(Iterable<String> values) {
            ensureKeysIsMutable();
            AbstractMessageLite.addAll(values, this.keys_);
        }

        private void clearKeys() {
            this.keys_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addKeysBytes(ByteString value) {
            ensureKeysIsMutable();
            this.keys_.add(value.toStringUtf8());
        }

        @Override
        public boolean hasDimensions() {
            return ((this.bitField0_ & 1) != 0);
        }

        @Override
        public int getDimensions() {
            return this.dimensions_;
        }

        private void setDimensions(int value) {
            this.bitField0_ |= 1;
            this.dimensions_ = value;
        }

        private void clearDimensions() {
            this.bitField0_ &= ~1;
            this.dimensions_ = 2;
        }

        @Override
        public boolean hasPrecision() {
            return ((this.bitField0_ & 2) != 0);
        }

        @Override
        public int getPrecision() {
            return this.precision_;
        }

        private void setPrecision(int value) {
            this.bitField0_ |= 2;
            this.precision_ = value;
        }

        private void clearPrecision() {
            this.bitField0_ &= ~2;
            this.precision_ = 6;
        }

        @Override
        public boolean hasFeatureCollection() {
            return (this.dataTypeCase_ == 4);
        }

        @Override
        public FeatureCollection getFeatureCollection() {
            if (this.dataTypeCase_ == 4) {
                return (FeatureCollection) this.dataType_;
            }
            return FeatureCollection.getDefaultInstance();
        }

        private void setFeatureCollection(FeatureCollection value) {
            value.getClass();
            this.dataType_ = value;
            this.dataTypeCase_ = 4;
        }

        private void mergeFeatureCollection(FeatureCollection value) {
            value.getClass();
            if (this.dataTypeCase_ == 4 && this.dataType_ != FeatureCollection.getDefaultInstance()) {
                this.dataType_ = FeatureCollection.newBuilder((FeatureCollection) this.dataType_).mergeFrom(value)
                        .buildPartial();
            } else {
                this.dataType_ = value;
            }
            this.dataTypeCase_ = 4;
        }

        private void clearFeatureCollection() {
            if (this.dataTypeCase_ == 4) {
                this.dataTypeCase_ = 0;
                this.dataType_ = null;
            }
        }

        @Override
        public boolean hasFeature() {
            return (this.dataTypeCase_ == 5);
        }

        @Override
        public Feature getFeature() {
            if (this.dataTypeCase_ == 5) {
                return (Feature) this.dataType_;
            }
            return Feature.getDefaultInstance();
        }

        private void setFeature(Feature value) {
            value.getClass();
            this.dataType_ = value;
            this.dataTypeCase_ = 5;
        }

        private void mergeFeature(Feature value) {
            value.getClass();
            if (this.dataTypeCase_ == 5 && this.dataType_ != Feature.getDefaultInstance()) {
                this.dataType_ = Feature.newBuilder((Feature) this.dataType_).mergeFrom(value).buildPartial();
            } else {
                this.dataType_ = value;
            }
            this.dataTypeCase_ = 5;
        }

        private void clearFeature() {
            if (this.dataTypeCase_ == 5) {
                this.dataTypeCase_ = 0;
                this.dataType_ = null;
            }
        }

        @Override
        public boolean hasGeometry() {
            return (this.dataTypeCase_ == 6);
        }

        @Override
        public Geometry getGeometry() {
            if (this.dataTypeCase_ == 6) {
                return (Geometry) this.dataType_;
            }
            return Geometry.getDefaultInstance();
        }

        private void setGeometry(Geometry value) {
            value.getClass();
            this.dataType_ = value;
            this.dataTypeCase_ = 6;
        }

        private void mergeGeometry(Geometry value) {
            value.getClass();
            if (this.dataTypeCase_ == 6 && this.dataType_ != Geometry.getDefaultInstance()) {
                this.dataType_ = Geometry.newBuilder((Geometry) this.dataType_).mergeFrom(value).buildPartial();
            } else {
                this.dataType_ = value;
            }
            this.dataTypeCase_ = 6;
        }

        private void clearGeometry() {
            if (this.dataTypeCase_ == 6) {
                this.dataTypeCase_ = 0;
                this.dataType_ = null;
            }
        }

        public static final class Geometry extends GeneratedMessageLite<Geometry, Geometry.Builder> implements GeometryOrBuilder {
            public static final int TYPE_FIELD_NUMBER = 1;
            private int type_;

            public static final int LENGTHS_FIELD_NUMBER = 2;
            private Internal.IntList lengths_ = emptyIntList();
            private int lengthsMemoizedSerializedSize = -1;

            public static final int COORDS_FIELD_NUMBER = 3;
            private Internal.LongList coords_ = GeneratedMessageLite.emptyLongList();
            private int coordsMemoizedSerializedSize = -1;

            public static final int GEOMETRIES_FIELD_NUMBER = 4;
            private Internal.ProtobufList<Geometry> geometries_ = GeneratedMessageLite.emptyProtobufList();

            public static final int VALUES_FIELD_NUMBER = 13;
            private Internal.ProtobufList<Value> values_ = GeneratedMessageLite.emptyProtobufList();

            public static final int CUSTOM_PROPERTIES_FIELD_NUMBER = 15;
            private Internal.IntList customProperties_ = emptyIntList();
            private int customPropertiesMemoizedSerializedSize = -1;

            private int bitField0_;
            private byte memoizedIsInitialized = 2;

            public enum Type implements Internal.EnumLite {
                POINT(0),
                MULTIPOINT(1),
                LINESTRING(2),
                MULTILINESTRING(3),
                POLYGON(4),
                MULTIPOLYGON(5),
                GEOMETRYCOLLECTION(6);

                public static final int POINT_VALUE = 0;
                public static final int MULTIPOINT_VALUE = 1;
                public static final int LINESTRING_VALUE = 2;
                public static final int MULTILINESTRING_VALUE = 3;
                public static final int POLYGON_VALUE = 4;
                public static final int MULTIPOLYGON_VALUE = 5;
                public static final int GEOMETRYCOLLECTION_VALUE = 6;

                private final int value;

                @Override
                public final int getNumber() {
                    return value;
                }

                @Deprecated
                public static Type valueOf(int value) {
                    return forNumber(value);
                }

                public static Type forNumber(int value) {
                    switch (value) {
                        case 0:
                            return POINT;
                        case 1:
                            return MULTIPOINT;
                        case 2:
                            return LINESTRING;
                        case 3:
                            return MULTILINESTRING;
                        case 4:
                            return POLYGON;
                        case 5:
                            return MULTIPOLYGON;
                        case 6:
                            return GEOMETRYCOLLECTION;
                        default:
                            return null;
                    }
                }

                public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<Type> internalValueMap =
                        new Internal.EnumLiteMap<Type>() {
                            @Override
                            public Type findValueByNumber(int number) {
                                return Type.forNumber(number);
                            }
                        };

                public static Internal.EnumVerifier internalGetVerifier() {
                    return TypeVerifier.INSTANCE;
                }

                public static final class TypeVerifier implements Internal.EnumVerifier {
                    static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

                    private TypeVerifier() {
                    }

                    @Override
                    public boolean isInRange(int number) {
                        return Type.forNumber(number) != null;
                    }
                }

                Type(int value) {
                    this.value = value;
                }
            }

            @Override
            public boolean hasType() {
                return ((this.bitField0_ & 1) != 0);
            }

            @Override
            public Type getType() {
                Type result = Type.forNumber(this.type_);
                return (result == null ? Type.POINT : result);
            }

            private void setType(Type value) {
                this.type_ = value.getNumber();
                this.bitField0_ |= 1;
            }

            private void clearType() {
                this.bitField0_ &= -2;
                this.type_ = 0;
            }

            @Override
            public List<Integer> getLengthsList() {
                return this.lengths_;
            }

            @Override
            public int getLengthsCount() {
                return this.lengths_.size();
            }

            @Override
            public int getLengths(int index) {
                return this.lengths_.getInt(index);
            }

            private void ensureLengthsIsMutable() {
                Internal.IntList tmp = this.lengths_;
                if (!tmp.isModifiable()) {
                    this.lengths_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setLengths(int index, int value) {
                this.ensureLengthsIsMutable();
                this.lengths_.setInt(index, value);
            }

            private void addLengths(int value) {
                this.ensureLengthsIsMutable();
                this.lengths_.addInt(value);
            }

            private void addAllLengths(Iterable<? extends Integer> values) {
                this.ensureLengthsIsMutable();
                AbstractMessageLite.addAll(values, this.lengths_);
            }

            private void clearLengths() {
                this.lengths_ = emptyIntList();
            }

            @Override
            public List<Long> getCoordsList() {
                return this.coords_;
            }

            @Override
            public int getCoordsCount() {
                return this.coords_.size();
            }

            @Override
            public long getCoords(int index) {
                return this.coords_.getLong(index);
            }

            private void ensureCoordsIsMutable() {
                Internal.LongList tmp = this.coords_;
                if (!tmp.isModifiable()) {
                    this.coords_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setCoords(int index, long value) {
                this.ensureCoordsIsMutable();
                this.coords_.setLong(index, value);
            }

            private void addCoords(long value) {
                this.ensureCoordsIsMutable();
                this.coords_.addLong(value);
            }

            private void addAllCoords(Iterable<? extends Long> values) {
                this.ensureCoordsIsMutable();
                AbstractMessageLite.addAll(values, this.coords_);
            }

            private void clearCoords() {
                this.coords_ = GeneratedMessageLite.emptyLongList();
            }

            @Override
            public List<Geometry> getGeometriesList() {
                return this.geometries_;
            }

            public List<? extends GeometryOrBuilder> getGeometriesOrBuilderList() {
                return this.geometries_;
            }

            @Override
            public int getGeometriesCount() {
                return this.geometries_.size();
            }

            @Override
            public Geometry getGeometries(int index) {
                return this.geometries_.get(index);
            }

            public GeometryOrBuilder getGeometriesOrBuilder(int index) {
                return this.geometries_.get(index);
            }

            private void ensureGeometriesIsMutable() {
                Internal.ProtobufList<Geometry> tmp = this.geometries_;
                if (!tmp.isModifiable()) {
                    this.geometries_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setGeometries(int index, Geometry value) {
                value.getClass();
                ensureGeometriesIsMutable();
                this.geometries_.set(index, value);
            }

            private void addGeometries(Geometry value) {
                value.getClass();
                ensureGeometriesIsMutable();
                this.geometries_.add(value);
            }

            private void addGeometries(int index, Geometry value) {
                value.getClass();
                ensureGeometriesIsMutable();
                this.geometries_.add(index, value);
            }

            private void addAllGeometries(Iterable<? extends Geometry> values) {
                ensureGeometriesIsMutable();
                AbstractMessageLite.addAll(values, this.geometries_);
            }

            private void clearGeometries() {
                this.geometries_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void removeGeometries(int index) {
                ensureGeometriesIsMutable();
                this.geometries_.remove(index);
            }

            @Override
            public List<Value> getValuesList() {
                return this.values_;
            }

            public List<? extends ValueOrBuilder> getValuesOrBuilderList() {
                return this.values_;
            }

            @Override
            public int getValuesCount() {
                return this.values_.size();
            }

            @Override
            public Value getValues(int index) {
                return this.values_.get(index);
            }

            public ValueOrBuilder getValuesOrBuilder(int index) {
                return this.values_.get(index);
            }

            private void ensureValuesIsMutable() {
                Internal.ProtobufList<Value> tmp = this.values_;
                if (!tmp.isModifiable()) {
                    this.values_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setValues(int index, Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.set(index, value);
            }

            private void addValues(Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.add(value);
            }

            private void addValues(int index, Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.add(index, value);
            }

            private void addAllValues(Iterable<? extends Value> values) {
                ensureValuesIsMutable();
                AbstractMessageLite.addAll(values, this.values_);
            }

            private void clearValues() {
                this.values_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void removeValues(int index) {
                ensureValuesIsMutable();
                this.values_.remove(index);
            }

            @Override
            public List<Integer> getCustomPropertiesList() {
                return this.customProperties_;
            }

            @Override
            public int getCustomPropertiesCount() {
                return this.customProperties_.size();
            }

            @Override
            public int getCustomProperties(int index) {
                return this.customProperties_.getInt(index);
            }

            private void ensureCustomPropertiesIsMutable() {
                Internal.IntList tmp = this.customProperties_;
                if (!tmp.isModifiable()) {
                    this.customProperties_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setCustomProperties(int index, int value) {
                ensureCustomPropertiesIsMutable();
                this.customProperties_.setInt(index, value);
            }

            private void addCustomProperties(int value) {
                ensureCustomPropertiesIsMutable();
                this.customProperties_.addInt(value);
            }

            private void addAllCustomProperties(Iterable<? extends Integer> values) {
                ensureCustomPropertiesIsMutable();
                AbstractMessageLite.addAll(values, this.customProperties_);
            }

            private void clearCustomProperties() {
                this.customProperties_ = emptyIntList();
            }

            public static Geometry parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Geometry parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Geometry parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Geometry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Geometry parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Geometry, Builder> implements GeometryOrBuilder {
                private Builder() {
                    super(Geobuf.Data.Geometry.defaultInstance());
                }

                // Used by dynamicMethod to create builders; the argument is ignored.
                public Builder(int unused) {
                    this();
                }

                @Override
                public boolean hasType() {
                    return ((Geometry) this.instance).hasType();
                }

                @Override
                public Geometry.Type getType() {
                    return ((Geometry) this.instance).getType();
                }

                public Builder setType(Type value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.setType2((Geobuf.Data.Geometry) this.instance, value);
                    return this;
                }

                public Builder clearType() {
                    copyOnWrite();
                    Geobuf.Data.Geometry.clearType2((Geobuf.Data.Geometry) this.instance);
                    return this;
                }

                @Override
                public List<Integer> getLengthsList() {
                    return Collections.unmodifiableList(((Geobuf.Data.Geometry) this.instance).getLengthsList());
                }

                @Override
                public int getLengthsCount() {
                    return ((Geobuf.Data.Geometry) this.instance).getLengthsCount();
                }

                @Override
                public int getLengths(int index) {
                    return ((Geobuf.Data.Geometry) this.instance).getLengths(index);
                }

                public Builder setLengths(int index, int value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.setLengths2((Geobuf.Data.Geometry) this.instance, index, value);
                    return this;
                }

                public Builder addLengths(int value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addLengths2((Geobuf.Data.Geometry) this.instance, value);
                    return this;
                }

                public Builder addAllLengths(Iterable<? extends Integer> values) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addAllLengths2((Geobuf.Data.Geometry) this.instance, values);
                    return this;
                }

                public Builder clearLengths() {
                    copyOnWrite();
                    Geobuf.Data.Geometry.clearLengths2((Geobuf.Data.Geometry) this.instance);
                    return this;
                }

                @Override
                public List<Long> getCoordsList() {
                    return Collections.unmodifiableList(((Geobuf.Data.Geometry) this.instance).getCoordsList());
                }

                @Override
                public int getCoordsCount() {
                    return ((Geobuf.Data.Geometry) this.instance).getCoordsCount();
                }

                @Override
                public long getCoords(int index) {
                    return ((Geobuf.Data.Geometry) this.instance).getCoords(index);
                }

                public Builder setCoords(int index, long value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.setCoords2((Geobuf.Data.Geometry) this.instance, index, value);
                    return this;
                }

                public Builder addCoords(long value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addCoords2((Geobuf.Data.Geometry) this.instance, value);
                    return this;
                }

                public Builder addAllCoords(Iterable<? extends Long> values) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addAllCoords2((Geobuf.Data.Geometry) this.instance, values);
                    return this;
                }

                public Builder clearCoords() {
                    copyOnWrite();
                    Geobuf.Data.Geometry.clearCoords2((Geobuf.Data.Geometry) this.instance);
                    return this;
                }

                @Override
                public List<Geobuf.Data.Geometry> getGeometriesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.Geometry) this.instance).getGeometriesList());
                }

                @Override
                public int getGeometriesCount() {
                    return ((Geobuf.Data.Geometry) this.instance).getGeometriesCount();
                }

                @Override
                public Geobuf.Data.Geometry getGeometries(int index) {
                    return ((Geobuf.Data.Geometry) this.instance).getGeometries(index);
                }

                public Builder setGeometries(int index, Geobuf.Data.Geometry value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.setGeometries2((Geobuf.Data.Geometry) this.instance, index, value);
                    return this;
                }

                public Builder setGeometries(int index, Geobuf.Data.Geometry.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.setGeometries2((Geobuf.Data.Geometry) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addGeometries(Geometry value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addGeometries2((Geobuf.Data.Geometry) this.instance, value);
                    return this;
                }

                public Builder addGeometries(int index, Geometry value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addGeometries3((Geobuf.Data.Geometry) this.instance, index, value);
                    return this;
                }

                public Builder addGeometries(Geometry.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addGeometries2((Geobuf.Data.Geometry) this.instance, builderForValue.build());
                    return this;
                }

                public Builder addGeometries(int index, Geometry.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addGeometries3((Geobuf.Data.Geometry) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addAllGeometries(Iterable<? extends Geometry> values) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addAllGeometries2((Geobuf.Data.Geometry) this.instance, values);
                    return this;
                }

                public Builder clearGeometries() {
                    copyOnWrite();
                    Geobuf.Data.Geometry.clearGeometries2((Geobuf.Data.Geometry) this.instance);
                    return this;
                }

                public Builder removeGeometries(int index) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.removeGeometries2((Geobuf.Data.Geometry) this.instance, index);
                    return this;
                }

                @Override
                public List<Geobuf.Data.Value> getValuesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.Geometry) this.instance).getValuesList());
                }

                @Override
                public int getValuesCount() {
                    return ((Geobuf.Data.Geometry) this.instance).getValuesCount();
                }

                @Override
                public Geobuf.Data.Value getValues(int index) {
                    return ((Geobuf.Data.Geometry) this.instance).getValues(index);
                }

                public Builder setValues(int index, Geobuf.Data.Value value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.setValues4((Geobuf.Data.Geometry) this.instance, index, value);
                    return this;
                }

                public Builder setValues(int index, Geobuf.Data.Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.setValues4((Geobuf.Data.Geometry) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addValues(Value value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addValues6((Geobuf.Data.Geometry) this.instance, value);
                    return this;
                }

                public Builder addValues(int index, Value value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addValues7((Geobuf.Data.Geometry) this.instance, index, value);
                    return this;
                }

                public Builder addValues(Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addValues6((Geobuf.Data.Geometry) this.instance, builderForValue.build());
                    return this;
                }

                public Builder addValues(int index, Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addValues7((Geobuf.Data.Geometry) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addAllValues(Iterable<? extends Value> values) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addAllValues4((Geobuf.Data.Geometry) this.instance, values);
                    return this;
                }

                public Builder clearValues() {
                    copyOnWrite();
                    Geobuf.Data.Geometry.clearValues4((Geobuf.Data.Geometry) this.instance);
                    return this;
                }

                public Builder removeValues(int index) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.removeValues4((Geobuf.Data.Geometry) this.instance, index);
                    return this;
                }

                @Override
                public List<Integer> getCustomPropertiesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.Geometry) this.instance).getCustomPropertiesList());
                }

                @Override
                public int getCustomPropertiesCount() {
                    return ((Geobuf.Data.Geometry) this.instance).getCustomPropertiesCount();
                }

                @Override
                public int getCustomProperties(int index) {
                    return ((Geobuf.Data.Geometry) this.instance).getCustomProperties(index);
                }

                public Builder setCustomProperties(int index, int value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.setCustomProperties4((Geobuf.Data.Geometry) this.instance, index, value);
                    return this;
                }

                public Builder addCustomProperties(int value) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addCustomProperties4((Geobuf.Data.Geometry) this.instance, value);
                    return this;
                }

                public Builder addAllCustomProperties(Iterable<? extends Integer> values) {
                    copyOnWrite();
                    Geobuf.Data.Geometry.addAllCustomProperties4((Geobuf.Data.Geometry) this.instance, values);
                    return this;
                }

                public Builder clearCustomProperties() {
                    copyOnWrite();
                    Geobuf.Data.Geometry.clearCustomProperties4((Geobuf.Data.Geometry) this.instance);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Geometry prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Geometry getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Geometry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Geometry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Geometry parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Geometry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Geometry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Geometry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Geometry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Geometry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            private static volatile Parser<Geometry> PARSER;

            public static Parser<Geometry> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            // Cases follow the ordinals of MethodToInvoke.
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return this.memoizedIsInitialized;
                    case 1:
                        this.memoizedIsInitialized = (byte) ((arg0 != null) ? 1 : 0);
                        return null;
                    case 2: {
                        Object[] arrayOfObject = {"bitField0_", "type_", Type.internalGetVerifier(), "lengths_", "coords_", "geometries_", Geobuf.Data.Geometry.class, "values_", Geobuf.Data.Value.class, "customProperties_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\0\u0001\u0001\u000f\u0006\0\u0005\u0002\u0001\u150c\0\u0002+\u00030\u0004\u041b\r\u001b\u000f+", arrayOfObject);
                    }
                    case 3:
                        return new Geometry();
                    case 4:
                        return new Builder(0);
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        Parser<Geometry> tmpParser = PARSER;
                        if (tmpParser == null) {
                            synchronized (Geometry.class) {
                                tmpParser = PARSER;
                                if (tmpParser == null) {
                                    tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = tmpParser;
                                }
                            }
                        }
                        return tmpParser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private static final Geometry DEFAULT_INSTANCE = new Geometry();

            static {
                GeneratedMessageLite.registerDefaultInstance(Geometry.class, DEFAULT_INSTANCE);
            }

            private Geometry() {
                this.type_ = 0;
            }

            public static void setType2(Geometry message, Type type) {
                message.setType(type);
            }

            public static void clearType2(Geometry message) {
                message.clearType();
            }

            public static void setLengths2(Geometry message, int index, int value) {
                message.setLengths(index, value);
            }

            public static void addLengths2(Geometry message, int value) {
                message.addLengths(value);
            }

            public static void addAllLengths2(Geometry message, Iterable<? extends Integer> values) {
                message.addAllLengths(values);
            }

            public static void clearLengths2(Geometry message) {
                message.clearLengths();
            }

            public static void setCoords2(Geometry message, int index, long value) {
                message.setCoords(index, value);
            }

            public static void addCoords2(Geometry message, long value) {
                message.addCoords(value);
            }

            public static void addAllCoords2(Geometry message, Iterable<? extends Long> values) {
                message.addAllCoords(values);
            }

            public static void clearCoords2(Geometry message) {
                message.clearCoords();
            }

            public static void setGeometries2(Geometry message, int index, Geometry value) {
                message.setGeometries(index, value);
            }

            public static void addGeometries2(Geometry message, Geometry value) {
                message.addGeometries(value);
            }

            public static void addGeometries3(Geometry message, int index, Geometry value) {
                message.addGeometries(index, value);
            }

            public static void addAllGeometries2(Geometry message, Iterable<? extends Geometry> values) {
                message.addAllGeometries(values);
            }

            public static void clearGeometries2(Geometry message) {
                message.clearGeometries();
            }

            public static void removeGeometries2(Geometry message, int index) {
                message.removeGeometries(index);
            }

            public static void setValues4(Geometry message, int index, Geobuf.Data.Value value) {
                message.setValues(index, value);
            }

            public static void addValues6(Geometry message, Geobuf.Data.Value value) {
                message.addValues(value);
            }

            public static void addValues7(Geometry message, int index, Geobuf.Data.Value value) {
                message.addValues(index, value);
            }

            public static void addAllValues4(Geometry message, Iterable<? extends Geobuf.Data.Value> values) {
                message.addAllValues(values);
            }

            public static void clearValues4(Geometry message) {
                message.clearValues();
            }

            public static void removeValues4(Geometry message, int index) {
                message.removeValues(index);
            }

            public static void setCustomProperties4(Geometry message, int index, int value) {
                message.setCustomProperties(index, value);
            }

            public static void addCustomProperties4(Geometry message, int value) {
                message.addCustomProperties(value);
            }

            public static void addAllCustomProperties4(Geometry message, Iterable<? extends Integer> values) {
                message.addAllCustomProperties(values);
            }

            public static void clearCustomProperties4(Geometry message) {
                message.clearCustomProperties();
            }

            public static Geometry defaultInstance() {
                return DEFAULT_INSTANCE;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Data, Data.Builder> implements DataOrBuilder {
            private Builder() {
                super(Geobuf.Data.defaultInstance());
            }

            // Used by dynamicMethod to create builders; the argument is ignored.
            public Builder(int unused) {
                this();
            }

            @Override
            public Data.DataTypeCase getDataTypeCase() {
                return ((Data) this.instance).getDataTypeCase();
            }

            public Builder clearDataType() {
                copyOnWrite();
                Geobuf.Data.clearDataType2((Geobuf.Data) this.instance);
                return this;
            }

            @Override
            public List<String> getKeysList() {
                return Collections.unmodifiableList(((Geobuf.Data) this.instance).getKeysList());
            }

            @Override
            public int getKeysCount() {
                return ((Geobuf.Data) this.instance).getKeysCount();
            }

            @Override
            public String getKeys(int index) {
                return ((Geobuf.Data) this.instance).getKeys(index);
            }

            @Override
            public ByteString getKeysBytes(int index) {
                return ((Geobuf.Data) this.instance).getKeysBytes(index);
            }

            public Builder setKeys(int index, String value) {
                copyOnWrite();
                Geobuf.Data.setKeys2((Geobuf.Data) this.instance, index, value);
                return this;
            }

            public Builder addKeys(String value) {
                copyOnWrite();
                Geobuf.Data.addKeys2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder addAllKeys(Iterable<String> values) {
                copyOnWrite();
                Geobuf.Data.addAllKeys2((Geobuf.Data) this.instance, values);
                return this;
            }

            public Builder clearKeys() {
                copyOnWrite();
                Geobuf.Data.clearKeys2((Geobuf.Data) this.instance);
                return this;
            }

            public Builder addKeysBytes(ByteString value) {
                copyOnWrite();
                Geobuf.Data.addKeysBytes2((Geobuf.Data) this.instance, value);
                return this;
            }

            @Override
            public boolean hasDimensions() {
                return ((Data) this.instance).hasDimensions();
            }

            @Override
            public int getDimensions() {
                return ((Data) this.instance).getDimensions();
            }

            public Builder setDimensions(int value) {
                copyOnWrite();
                Geobuf.Data.setDimensions2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder clearDimensions() {
                copyOnWrite();
                Geobuf.Data.clearDimensions2((Geobuf.Data) this.instance);
                return this;
            }

            @Override
            public boolean hasPrecision() {
                return ((Data) this.instance).hasPrecision();
            }

            @Override
            public int getPrecision() {
                return ((Data) this.instance).getPrecision();
            }

            public Builder setPrecision(int value) {
                copyOnWrite();
                Geobuf.Data.setPrecision2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder clearPrecision() {
                copyOnWrite();
                Geobuf.Data.clearPrecision2((Geobuf.Data) this.instance);
                return this;
            }

            @Override
            public boolean hasFeatureCollection() {
                return ((Data) this.instance).hasFeatureCollection();
            }

            @Override
            public Data.FeatureCollection getFeatureCollection() {
                return ((Data) this.instance).getFeatureCollection();
            }

            public Builder setFeatureCollection(Data.FeatureCollection value) {
                copyOnWrite();
                Geobuf.Data.setFeatureCollection2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder setFeatureCollection(Data.FeatureCollection.Builder builderForValue) {
                copyOnWrite();
                Geobuf.Data.setFeatureCollection2((Geobuf.Data) this.instance, builderForValue.build());
                return this;
            }

            public Builder mergeFeatureCollection(Data.FeatureCollection value) {
                copyOnWrite();
                Geobuf.Data.mergeFeatureCollection2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder clearFeatureCollection() {
                copyOnWrite();
                Geobuf.Data.clearFeatureCollection2((Geobuf.Data) this.instance);
                return this;
            }

            @Override
            public boolean hasFeature() {
                return ((Data) this.instance).hasFeature();
            }

            @Override
            public Data.Feature getFeature() {
                return ((Data) this.instance).getFeature();
            }

            public Builder setFeature(Data.Feature value) {
                copyOnWrite();
                Geobuf.Data.setFeature2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder setFeature(Data.Feature.Builder builderForValue) {
                copyOnWrite();
                Geobuf.Data.setFeature2((Geobuf.Data) this.instance, builderForValue.build());
                return this;
            }

            public Builder mergeFeature(Data.Feature value) {
                copyOnWrite();
                Geobuf.Data.mergeFeature2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder clearFeature() {
                copyOnWrite();
                Geobuf.Data.clearFeature2((Geobuf.Data) this.instance);
                return this;
            }

            @Override
            public boolean hasGeometry() {
                return ((Data) this.instance).hasGeometry();
            }

            @Override
            public Data.Geometry getGeometry() {
                return ((Data) this.instance).getGeometry();
            }

            public Builder setGeometry(Data.Geometry value) {
                copyOnWrite();
                Geobuf.Data.setGeometry2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder setGeometry(Data.Geometry.Builder builderForValue) {
                copyOnWrite();
                Geobuf.Data.setGeometry2((Geobuf.Data) this.instance, builderForValue.build());
                return this;
            }

            public Builder mergeGeometry(Data.Geometry value) {
                copyOnWrite();
                Geobuf.Data.mergeGeometry2((Geobuf.Data) this.instance, value);
                return this;
            }

            public Builder clearGeometry() {
                copyOnWrite();
                Geobuf.Data.clearGeometry2((Geobuf.Data) this.instance);
                return this;
            }
        }

        public static final class Feature extends GeneratedMessageLite<Feature, Feature.Builder> implements FeatureOrBuilder {
            public static final int GEOMETRY_FIELD_NUMBER = 1;
            private Geometry geometry_;

            public static final int ID_FIELD_NUMBER = 11;
            public static final int INT_ID_FIELD_NUMBER = 12;
            private int idTypeCase_ = 0;
            private Object idType_;

            public static final int VALUES_FIELD_NUMBER = 13;
            private Internal.ProtobufList<Value> values_ = GeneratedMessageLite.emptyProtobufList();

            public static final int PROPERTIES_FIELD_NUMBER = 14;
            private Internal.IntList properties_ = emptyIntList();
            private int propertiesMemoizedSerializedSize = -1;

            public static final int CUSTOM_PROPERTIES_FIELD_NUMBER = 15;
            private Internal.IntList customProperties_ = emptyIntList();
            private int customPropertiesMemoizedSerializedSize = -1;

            private int bitField0_;
            private byte memoizedIsInitialized = 2;

            public enum IdTypeCase {
                ID(11),
                INT_ID(12),
                IDTYPE_NOT_SET(0);
                private final int value;

                IdTypeCase(int value) {
                    this.value = value;
                }

                @Deprecated
                public static IdTypeCase valueOf(int value) {
                    return forNumber(value);
                }

                public static IdTypeCase forNumber(int value) {
                    switch (value) {
                        case 11:
                            return ID;
                        case 12:
                            return INT_ID;
                        case 0:
                            return IDTYPE_NOT_SET;
                    }
                    return null;
                }

                public int getNumber() {
                    return this.value;
                }
            }

            @Override
            public IdTypeCase getIdTypeCase() {
                return IdTypeCase.forNumber(this.idTypeCase_);
            }

            private void clearIdType() {
                this.idTypeCase_ = 0;
                this.idType_ = null;
            }

            @Override
            public boolean hasGeometry() {
                return ((this.bitField0_ & 1) != 0);
            }

            @Override
            public Geometry getGeometry() {
                return (this.geometry_ == null) ? Geobuf.Data.Geometry.getDefaultInstance() : this.geometry_;
            }

            private void setGeometry(Geometry value) {
                value.getClass();
                this.geometry_ = value;
                this.bitField0_ |= 1;
            }

            private void mergeGeometry(Geometry value) {
                value.getClass();
                if (this.geometry_ != null && this.geometry_ != Geobuf.Data.Geometry.getDefaultInstance()) {
                    this.geometry_ = ((Geometry.Builder) Geobuf.Data.Geometry.newBuilder(this.geometry_).mergeFrom(value))
                            .buildPartial();
                } else {
                    this.geometry_ = value;
                }
                this.bitField0_ |= 1;
            }

            private void clearGeometry() {
                this.geometry_ = null;
                this.bitField0_ &= -2;
            }

            @Override
            public boolean hasId() {
                return (this.idTypeCase_ == 11);
            }

            @Override
            public String getId() {
                String ref = "";
                if (this.idTypeCase_ == 11) {
                    ref = (String) this.idType_;
                }

                return ref;
            }

            @Override
            public ByteString getIdBytes() {
                return ByteString.copyFromUtf8(
                        (this.idTypeCase_ == 11) ? (String) this.idType_ : "");
            }

            private void setId(String value) {
                value.getClass();
                this.idTypeCase_ = 11;
                this.idType_ = value;
            }

            private void clearId() {
                if (this.idTypeCase_ == 11) {
                    this.idTypeCase_ = 0;
                    this.idType_ = null;
                }
            }

            private void setIdBytes(ByteString value) {
                this.idType_ = value.toStringUtf8();
                this.idTypeCase_ = 11;
            }

            @Override
            public boolean hasIntId() {
                return (this.idTypeCase_ == 12);
            }

            @Override
            public long getIntId() {
                if (this.idTypeCase_ == 12) {
                    return ((Long) this.idType_).longValue();
                }

                return 0L;
            }

            private void setIntId(long value) {
                this.idTypeCase_ = 12;
                this.idType_ = Long.valueOf(value);
            }

            private void clearIntId() {
                if (this.idTypeCase_ == 12) {
                    this.idTypeCase_ = 0;
                    this.idType_ = null;
                }
            }

            @Override
            public List<Value> getValuesList() {
                return this.values_;
            }

            public List<? extends ValueOrBuilder> getValuesOrBuilderList() {
                return this.values_;
            }

            @Override
            public int getValuesCount() {
                return this.values_.size();
            }

            @Override
            public Value getValues(int index) {
                return this.values_.get(index);
            }

            public ValueOrBuilder getValuesOrBuilder(int index) {
                return this.values_.get(index);
            }

            private void ensureValuesIsMutable() {
                Internal.ProtobufList<Value> tmp = this.values_;
                if (!tmp.isModifiable()) {
                    this.values_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setValues(int index, Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.set(index, value);
            }

            private void addValues(Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.add(value);
            }

            private void addValues(int index, Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.add(index, value);
            }

            private void addAllValues(Iterable<? extends Value> values) {
                ensureValuesIsMutable();
                AbstractMessageLite.addAll(values, this.values_);
            }

            private void clearValues() {
                this.values_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void removeValues(int index) {
                ensureValuesIsMutable();
                this.values_.remove(index);
            }

            @Override
            public List<Integer> getPropertiesList() {
                return this.properties_;
            }

            @Override
            public int getPropertiesCount() {
                return this.properties_.size();
            }

            @Override
            public int getProperties(int index) {
                return this.properties_.getInt(index);
            }

            private void ensurePropertiesIsMutable() {
                Internal.IntList tmp = this.properties_;
                if (!tmp.isModifiable()) {
                    this.properties_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setProperties(int index, int value) {
                ensurePropertiesIsMutable();
                this.properties_.setInt(index, value);
            }

            private void addProperties(int value) {
                ensurePropertiesIsMutable();
                this.properties_.addInt(value);
            }

            private void addAllProperties(Iterable<? extends Integer> values) {
                ensurePropertiesIsMutable();
                AbstractMessageLite.addAll(values, this.properties_);
            }

            private void clearProperties() {
                this.properties_ = emptyIntList();
            }

            @Override
            public List<Integer> getCustomPropertiesList() {
                return this.customProperties_;
            }

            @Override
            public int getCustomPropertiesCount() {
                return this.customProperties_.size();
            }

            @Override
            public int getCustomProperties(int index) {
                return this.customProperties_.getInt(index);
            }

            private void ensureCustomPropertiesIsMutable() {
                Internal.IntList tmp = this.customProperties_;
                if (!tmp.isModifiable()) {
                    this.customProperties_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setCustomProperties(int index, int value) {
                ensureCustomPropertiesIsMutable();
                this.customProperties_.setInt(index, value);
            }

            private void addCustomProperties(int value) {
                ensureCustomPropertiesIsMutable();
                this.customProperties_.addInt(value);
            }

            private void addAllCustomProperties(Iterable<? extends Integer> values) {
                ensureCustomPropertiesIsMutable();
                AbstractMessageLite.addAll(values, this.customProperties_);
            }

            private void clearCustomProperties() {
                this.customProperties_ = emptyIntList();
            }

            public static Feature parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Feature parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Feature parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Feature parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Feature parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Feature, Builder> implements FeatureOrBuilder {
                private Builder() {
                    super(Geobuf.Data.Feature.defaultInstance());
                }

                // Used by dynamicMethod to create builders; the argument is ignored.
                public Builder(int unused) {
                    this();
                }

                @Override
                public Geobuf.Data.Feature.IdTypeCase getIdTypeCase() {
                    return ((Feature) this.instance).getIdTypeCase();
                }

                public Builder clearIdType() {
                    copyOnWrite();
                    Geobuf.Data.Feature.clearIdType2((Geobuf.Data.Feature) this.instance);
                    return this;
                }

                @Override
                public boolean hasGeometry() {
                    return ((Feature) this.instance).hasGeometry();
                }

                @Override
                public Geobuf.Data.Geometry getGeometry() {
                    return ((Feature) this.instance).getGeometry();
                }

                public Builder setGeometry(Geobuf.Data.Geometry value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setGeometry3((Geobuf.Data.Feature) this.instance, value);
                    return this;
                }

                public Builder setGeometry(Geobuf.Data.Geometry.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setGeometry3((Geobuf.Data.Feature) this.instance, builderForValue.build());
                    return this;
                }

                public Builder mergeGeometry(Geobuf.Data.Geometry value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.mergeGeometry3((Geobuf.Data.Feature) this.instance, value);
                    return this;
                }

                public Builder clearGeometry() {
                    copyOnWrite();
                    Geobuf.Data.Feature.clearGeometry3((Geobuf.Data.Feature) this.instance);
                    return this;
                }

                @Override
                public boolean hasId() {
                    return ((Feature) this.instance).hasId();
                }

                @Override
                public String getId() {
                    return ((Geobuf.Data.Feature) this.instance).getId();
                }

                @Override
                public ByteString getIdBytes() {
                    return ((Geobuf.Data.Feature) this.instance).getIdBytes();
                }

                public Builder setId(String value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setId2((Geobuf.Data.Feature) this.instance, value);
                    return this;
                }

                public Builder clearId() {
                    copyOnWrite();
                    Geobuf.Data.Feature.clearId2((Geobuf.Data.Feature) this.instance);
                    return this;
                }

                public Builder setIdBytes(ByteString value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setIdBytes2((Geobuf.Data.Feature) this.instance, value);
                    return this;
                }

                @Override
                public boolean hasIntId() {
                    return ((Feature) this.instance).hasIntId();
                }

                @Override
                public long getIntId() {
                    return ((Geobuf.Data.Feature) this.instance).getIntId();
                }

                public Builder setIntId(long value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setIntId2((Geobuf.Data.Feature) this.instance, value);
                    return this;
                }

                public Builder clearIntId() {
                    copyOnWrite();
                    Geobuf.Data.Feature.clearIntId2((Geobuf.Data.Feature) this.instance);
                    return this;
                }

                @Override
                public List<Geobuf.Data.Value> getValuesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.Feature) this.instance).getValuesList());
                }

                @Override
                public int getValuesCount() {
                    return ((Geobuf.Data.Feature) this.instance).getValuesCount();
                }

                @Override
                public Geobuf.Data.Value getValues(int index) {
                    return ((Geobuf.Data.Feature) this.instance).getValues(index);
                }

                public Builder setValues(int index, Geobuf.Data.Value value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setValues2((Geobuf.Data.Feature) this.instance, index, value);
                    return this;
                }

                public Builder setValues(int index, Geobuf.Data.Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setValues2((Geobuf.Data.Feature) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addValues(Value value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addValues2((Geobuf.Data.Feature) this.instance, value);
                    return this;
                }

                public Builder addValues(int index, Value value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addValues3((Geobuf.Data.Feature) this.instance, index, value);
                    return this;
                }

                public Builder addValues(Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addValues2((Geobuf.Data.Feature) this.instance, builderForValue.build());
                    return this;
                }

                public Builder addValues(int index, Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addValues3((Geobuf.Data.Feature) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addAllValues(Iterable<? extends Value> values) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addAllValues2((Geobuf.Data.Feature) this.instance, values);
                    return this;
                }

                public Builder clearValues() {
                    copyOnWrite();
                    Geobuf.Data.Feature.clearValues2((Geobuf.Data.Feature) this.instance);
                    return this;
                }

                public Builder removeValues(int index) {
                    copyOnWrite();
                    Geobuf.Data.Feature.removeValues2(index, (Geobuf.Data.Feature) this.instance);
                    return this;
                }

                @Override
                public List<Integer> getPropertiesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.Feature) this.instance).getPropertiesList());
                }

                @Override
                public int getPropertiesCount() {
                    return ((Geobuf.Data.Feature) this.instance).getPropertiesCount();
                }

                @Override
                public int getProperties(int index) {
                    return ((Geobuf.Data.Feature) this.instance).getProperties(index);
                }

                public Builder setProperties(int index, int value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setProperties2((Geobuf.Data.Feature) this.instance, index, value);
                    return this;
                }

                public Builder addProperties(int value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addProperties2(value, (Geobuf.Data.Feature) this.instance);
                    return this;
                }

                public Builder addAllProperties(Iterable<? extends Integer> values) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addAllProperties2((Geobuf.Data.Feature) this.instance, values);
                    return this;
                }

                public Builder clearProperties() {
                    copyOnWrite();
                    Geobuf.Data.Feature.clearProperties2((Geobuf.Data.Feature) this.instance);
                    return this;
                }

                @Override
                public List<Integer> getCustomPropertiesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.Feature) this.instance).getCustomPropertiesList());
                }

                @Override
                public int getCustomPropertiesCount() {
                    return ((Geobuf.Data.Feature) this.instance).getCustomPropertiesCount();
                }

                @Override
                public int getCustomProperties(int index) {
                    return ((Geobuf.Data.Feature) this.instance).getCustomProperties(index);
                }

                public Builder setCustomProperties(int index, int value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.setCustomProperties2((Geobuf.Data.Feature) this.instance, index, value);
                    return this;
                }

                public Builder addCustomProperties(int value) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addCustomProperties2(value, (Geobuf.Data.Feature) this.instance);
                    return this;
                }

                public Builder addAllCustomProperties(Iterable<? extends Integer> values) {
                    copyOnWrite();
                    Geobuf.Data.Feature.addAllCustomProperties2((Geobuf.Data.Feature) this.instance, values);
                    return this;
                }

                public Builder clearCustomProperties() {
                    copyOnWrite();
                    Geobuf.Data.Feature.clearCustomProperties2((Geobuf.Data.Feature) this.instance);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Feature prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Feature getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Feature parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Feature parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Feature parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Feature parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Feature parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Feature parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Feature parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Feature) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            private static volatile Parser<Feature> PARSER;

            public static Parser<Feature> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            // Cases follow the ordinals of MethodToInvoke.
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return this.memoizedIsInitialized;
                    case 1:
                        this.memoizedIsInitialized = (byte) ((arg0 != null) ? 1 : 0);
                        return null;
                    case 2: {
                        Object[] arrayOfObject = {"idType_", "idTypeCase_", "bitField0_", "geometry_", "values_", Geobuf.Data.Value.class, "properties_", "customProperties_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0001\u0001\u0001\u000f\u0006\0\u0003\u0001\u0001\u1509\0\u000b\u103b\0\f\u1043\0\r\u001b\u000e+\u000f+", arrayOfObject);
                    }
                    case 3:
                        return new Feature();
                    case 4:
                        return new Builder(0);
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        Parser<Feature> tmpParser = PARSER;
                        if (tmpParser == null) {
                            synchronized (Feature.class) {
                                tmpParser = PARSER;
                                if (tmpParser == null) {
                                    tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = tmpParser;
                                }
                            }
                        }
                        return tmpParser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private static final Feature DEFAULT_INSTANCE = new Feature();

            static {
                GeneratedMessageLite.registerDefaultInstance(Feature.class, DEFAULT_INSTANCE);
            }

            private Feature() {
                this.idTypeCase_ = 0;
            }

            public static void clearId2(Feature message) {
                message.clearId();
            }

            public static void clearIdType2(Feature message) {
                message.clearIdType();
            }

            public static void setGeometry3(Feature message, Geometry value) {
                message.setGeometry(value);
            }

            public static void mergeGeometry3(Feature message, Geometry value) {
                message.mergeGeometry(value);
            }

            public static void clearGeometry3(Feature message) {
                message.clearGeometry();
            }

            public static void setId2(Feature message, String value) {
                message.setId(value);
            }

            public static void setIdBytes2(Feature message, ByteString value) {
                message.setIdBytes(value);
            }

            public static void setIntId2(Feature message, long value) {
                message.setIntId(value);
            }

            public static void clearIntId2(Feature message) {
                message.clearIntId();
            }

            public static void setValues2(Feature message, int index, Value value) {
                message.setValues(index, value);
            }

            public static void addValues2(Feature message, Value value) {
                message.addValues(value);
            }

            public static void addValues3(Feature message, int index, Value value) {
                message.addValues(index, value);
            }

            public static void addAllValues2(Feature message, Iterable<? extends Value> values) {
                message.addAllValues(values);
            }

            public static void clearValues2(Feature message) {
                message.clearValues();
            }

            public static void removeValues2(int index, Feature message) {
                message.removeValues(index);
            }

            public static void setProperties2(Feature message, int index, int value) {
                message.setProperties(index, value);
            }

            public static void addProperties2(int value, Feature message) {
                message.addProperties(value);
            }

            public static void addAllProperties2(Feature message, Iterable<? extends Integer> values) {
                message.addAllProperties(values);
            }

            public static void clearProperties2(Feature message) {
                message.clearProperties();
            }

            public static void setCustomProperties2(Feature message, int index, int value) {
                message.setCustomProperties(index, value);
            }

            public static void addCustomProperties2(int value, Feature message) {
                message.addCustomProperties(value);
            }

            public static void addAllCustomProperties2(Feature message, Iterable<? extends Integer> values) {
                message.addAllCustomProperties(values);
            }

            public static void clearCustomProperties2(Feature message) {
                message.clearCustomProperties();
            }

            public static Feature defaultInstance() {
                return DEFAULT_INSTANCE;
            }
        }

        public static final class Value extends GeneratedMessageLite<Value, Value.Builder> implements ValueOrBuilder {
            public static final int STRING_VALUE_FIELD_NUMBER = 1;
            public static final int DOUBLE_VALUE_FIELD_NUMBER = 2;
            public static final int POS_INT_VALUE_FIELD_NUMBER = 3;
            public static final int NEG_INT_VALUE_FIELD_NUMBER = 4;
            public static final int BOOL_VALUE_FIELD_NUMBER = 5;
            public static final int JSON_VALUE_FIELD_NUMBER = 6;
            private int valueTypeCase_ = 0;
            private Object valueType_;
            private int bitField0_;

            public enum ValueTypeCase {
                STRING_VALUE(1),
                DOUBLE_VALUE(2),
                POS_INT_VALUE(3),
                NEG_INT_VALUE(4),
                BOOL_VALUE(5),
                JSON_VALUE(6),
                VALUETYPE_NOT_SET(0);
                private final int value;

                ValueTypeCase(int value) {
                    this.value = value;
                }

                @Deprecated
                public static ValueTypeCase valueOf(int value) {
                    return forNumber(value);
                }

                public static ValueTypeCase forNumber(int value) {
                    switch (value) {
                        case 1:
                            return STRING_VALUE;
                        case 2:
                            return DOUBLE_VALUE;
                        case 3:
                            return POS_INT_VALUE;
                        case 4:
                            return NEG_INT_VALUE;
                        case 5:
                            return BOOL_VALUE;
                        case 6:
                            return JSON_VALUE;
                        case 0:
                            return VALUETYPE_NOT_SET;
                    }
                    return null;
                }

                public int getNumber() {
                    return this.value;
                }
            }

            @Override
            public ValueTypeCase getValueTypeCase() {
                return ValueTypeCase.forNumber(this.valueTypeCase_);
            }

            private void clearValueType() {
                this.valueTypeCase_ = 0;
                this.valueType_ = null;
            }

            @Override
            public boolean hasStringValue() {
                return (this.valueTypeCase_ == 1);
            }

            @Override
            public String getStringValue() {
                String ref = "";
                if (this.valueTypeCase_ == 1) {
                    ref = (String) this.valueType_;
                }

                return ref;
            }

            @Override
            public ByteString getStringValueBytes() {
                return ByteString.copyFromUtf8(
                        (this.valueTypeCase_ == 1) ? (String) this.valueType_ : "");
            }

            private void setStringValue(String value) {
                value.getClass();
                this.valueTypeCase_ = 1;
                this.valueType_ = value;
            }

            private void clearStringValue() {
                if (this.valueTypeCase_ == 1) {
                    this.valueTypeCase_ = 0;
                    this.valueType_ = null;
                }
            }

            private void setStringValueBytes(ByteString value) {
                this.valueType_ = value.toStringUtf8();
                this.valueTypeCase_ = 1;
            }

            @Override
            public boolean hasDoubleValue() {
                return (this.valueTypeCase_ == 2);
            }

            @Override
            public double getDoubleValue() {
                if (this.valueTypeCase_ == 2) {
                    return ((Double) this.valueType_).doubleValue();
                }

                return 0.0D;
            }

            private void setDoubleValue(double value) {
                this.valueTypeCase_ = 2;
                this.valueType_ = Double.valueOf(value);
            }

            private void clearDoubleValue() {
                if (this.valueTypeCase_ == 2) {
                    this.valueTypeCase_ = 0;
                    this.valueType_ = null;
                }
            }

            @Override
            public boolean hasPosIntValue() {
                return (this.valueTypeCase_ == 3);
            }

            @Override
            public long getPosIntValue() {
                if (this.valueTypeCase_ == 3) {
                    return ((Long) this.valueType_).longValue();
                }

                return 0L;
            }

            private void setPosIntValue(long value) {
                this.valueTypeCase_ = 3;
                this.valueType_ = Long.valueOf(value);
            }

            private void clearPosIntValue() {
                if (this.valueTypeCase_ == 3) {
                    this.valueTypeCase_ = 0;
                    this.valueType_ = null;
                }
            }

            @Override
            public boolean hasNegIntValue() {
                return (this.valueTypeCase_ == 4);
            }

            @Override
            public long getNegIntValue() {
                if (this.valueTypeCase_ == 4) {
                    return ((Long) this.valueType_).longValue();
                }

                return 0L;
            }

            private void setNegIntValue(long value) {
                this.valueTypeCase_ = 4;
                this.valueType_ = Long.valueOf(value);
            }

            private void clearNegIntValue() {
                if (this.valueTypeCase_ == 4) {
                    this.valueTypeCase_ = 0;
                    this.valueType_ = null;
                }
            }

            @Override
            public boolean hasBoolValue() {
                return (this.valueTypeCase_ == 5);
            }

            @Override
            public boolean getBoolValue() {
                if (this.valueTypeCase_ == 5) {
                    return ((Boolean) this.valueType_).booleanValue();
                }

                return false;
            }

            private void setBoolValue(boolean value) {
                this.valueTypeCase_ = 5;
                this.valueType_ = Boolean.valueOf(value);
            }

            private void clearBoolValue() {
                if (this.valueTypeCase_ == 5) {
                    this.valueTypeCase_ = 0;
                    this.valueType_ = null;
                }
            }

            @Override
            public boolean hasJsonValue() {
                return (this.valueTypeCase_ == 6);
            }

            @Override
            public String getJsonValue() {
                String ref = "";
                if (this.valueTypeCase_ == 6) {
                    ref = (String) this.valueType_;
                }

                return ref;
            }

            @Override
            public ByteString getJsonValueBytes() {
                return ByteString.copyFromUtf8(
                        (this.valueTypeCase_ == 6) ? (String) this.valueType_ : "");
            }

            private void setJsonValue(String value) {
                value.getClass();
                this.valueTypeCase_ = 6;
                this.valueType_ = value;
            }

            private void clearJsonValue() {
                if (this.valueTypeCase_ == 6) {
                    this.valueTypeCase_ = 0;
                    this.valueType_ = null;
                }
            }

            private void setJsonValueBytes(ByteString value) {
                this.valueType_ = value.toStringUtf8();
                this.valueTypeCase_ = 6;
            }

            public static Value parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Value parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Value parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Value parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Value, Builder> implements ValueOrBuilder {
                private Builder() {
                    super(Geobuf.Data.Value.defaultInstance());
                }

                // Used by dynamicMethod to create builders; the argument is ignored.
                public Builder(int unused) {
                    this();
                }

                @Override
                public Geobuf.Data.Value.ValueTypeCase getValueTypeCase() {
                    return ((Value) this.instance).getValueTypeCase();
                }

                public Builder clearValueType() {
                    copyOnWrite();
                    Geobuf.Data.Value.clearValueType2((Geobuf.Data.Value) this.instance);
                    return this;
                }

                @Override
                public boolean hasStringValue() {
                    return ((Value) this.instance).hasStringValue();
                }

                @Override
                public String getStringValue() {
                    return ((Geobuf.Data.Value) this.instance).getStringValue();
                }

                @Override
                public ByteString getStringValueBytes() {
                    return ((Geobuf.Data.Value) this.instance).getStringValueBytes();
                }

                public Builder setStringValue(String value) {
                    copyOnWrite();
                    Geobuf.Data.Value.setStringValue2((Geobuf.Data.Value) this.instance, value);
                    return this;
                }

                public Builder clearStringValue() {
                    copyOnWrite();
                    Geobuf.Data.Value.clearStringValue2((Geobuf.Data.Value) this.instance);
                    return this;
                }

                public Builder setStringValueBytes(ByteString value) {
                    copyOnWrite();
                    Geobuf.Data.Value.setStringValueBytes2((Geobuf.Data.Value) this.instance, value);
                    return this;
                }

                @Override
                public boolean hasDoubleValue() {
                    return ((Value) this.instance).hasDoubleValue();
                }

                @Override
                public double getDoubleValue() {
                    return ((Geobuf.Data.Value) this.instance).getDoubleValue();
                }

                public Builder setDoubleValue(double value) {
                    copyOnWrite();
                    Geobuf.Data.Value.setDoubleValue2((Geobuf.Data.Value) this.instance, value);
                    return this;
                }

                public Builder clearDoubleValue() {
                    copyOnWrite();
                    Geobuf.Data.Value.clearDoubleValue2((Geobuf.Data.Value) this.instance);
                    return this;
                }

                @Override
                public boolean hasPosIntValue() {
                    return ((Value) this.instance).hasPosIntValue();
                }

                @Override
                public long getPosIntValue() {
                    return ((Geobuf.Data.Value) this.instance).getPosIntValue();
                }

                public Builder setPosIntValue(long value) {
                    copyOnWrite();
                    Geobuf.Data.Value.setPosIntValue2((Geobuf.Data.Value) this.instance, value);
                    return this;
                }

                public Builder clearPosIntValue() {
                    copyOnWrite();
                    Geobuf.Data.Value.clearPosIntValue2((Geobuf.Data.Value) this.instance);
                    return this;
                }

                @Override
                public boolean hasNegIntValue() {
                    return ((Value) this.instance).hasNegIntValue();
                }

                @Override
                public long getNegIntValue() {
                    return ((Geobuf.Data.Value) this.instance).getNegIntValue();
                }

                public Builder setNegIntValue(long value) {
                    copyOnWrite();
                    Geobuf.Data.Value.setNegIntValue2((Geobuf.Data.Value) this.instance, value);
                    return this;
                }

                public Builder clearNegIntValue() {
                    copyOnWrite();
                    Geobuf.Data.Value.clearNegIntValue2((Geobuf.Data.Value) this.instance);
                    return this;
                }

                @Override
                public boolean hasBoolValue() {
                    return ((Value) this.instance).hasBoolValue();
                }

                @Override
                public boolean getBoolValue() {
                    return ((Geobuf.Data.Value) this.instance).getBoolValue();
                }

                public Builder setBoolValue(boolean value) {
                    copyOnWrite();
                    Geobuf.Data.Value.setBoolValue2((Geobuf.Data.Value) this.instance, value);
                    return this;
                }

                public Builder clearBoolValue() {
                    copyOnWrite();
                    Geobuf.Data.Value.clearBoolValue2((Geobuf.Data.Value) this.instance);
                    return this;
                }

                @Override
                public boolean hasJsonValue() {
                    return ((Value) this.instance).hasJsonValue();
                }

                @Override
                public String getJsonValue() {
                    return ((Geobuf.Data.Value) this.instance).getJsonValue();
                }

                @Override
                public ByteString getJsonValueBytes() {
                    return ((Geobuf.Data.Value) this.instance).getJsonValueBytes();
                }

                public Builder setJsonValue(String value) {
                    copyOnWrite();
                    Geobuf.Data.Value.setJsonValue2((Geobuf.Data.Value) this.instance, value);
                    return this;
                }

                public Builder clearJsonValue() {
                    copyOnWrite();
                    Geobuf.Data.Value.clearJsonValue2((Geobuf.Data.Value) this.instance);
                    return this;
                }

                public Builder setJsonValueBytes(ByteString value) {
                    copyOnWrite();
                    Geobuf.Data.Value.setJsonValueBytes2((Geobuf.Data.Value) this.instance, value);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Value prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Value getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Value parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Value parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Value parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Value parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Value parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Value parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Value parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            private static volatile Parser<Value> PARSER;

            public static Parser<Value> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            // Cases follow the ordinals of MethodToInvoke.
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        Object[] arrayOfObject = {"valueType_", "valueTypeCase_", "bitField0_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0001\u0001\u0001\u0006\u0006\0\0\0\u0001\u103b\0\u0002\u1033\0\u0003\u1036\0\u0004\u1036\0\u0005\u103a\0\u0006\u103b\0", arrayOfObject);
                    }
                    case 3:
                        return new Value();
                    case 4:
                        return new Builder(0);
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        Parser<Value> tmpParser = PARSER;
                        if (tmpParser == null) {
                            synchronized (Value.class) {
                                tmpParser = PARSER;
                                if (tmpParser == null) {
                                    tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = tmpParser;
                                }
                            }
                        }
                        return tmpParser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private static final Value DEFAULT_INSTANCE = new Value();

            static {
                GeneratedMessageLite.registerDefaultInstance(Value.class, DEFAULT_INSTANCE);
            }

            private Value() {
            }

            public static void setStringValue2(Value message, String value) {
                message.setStringValue(value);
            }

            public static void clearStringValue2(Value message) {
                message.clearStringValue();
            }

            public static void setStringValueBytes2(Value message, ByteString value) {
                message.setStringValueBytes(value);
            }

            public static void setDoubleValue2(Value message, double value) {
                message.setDoubleValue(value);
            }

            public static void clearDoubleValue2(Value message) {
                message.clearDoubleValue();
            }

            public static void setPosIntValue2(Value message, long value) {
                message.setPosIntValue(value);
            }

            public static void clearPosIntValue2(Value message) {
                message.clearPosIntValue();
            }

            public static void setNegIntValue2(Value message, long value) {
                message.setNegIntValue(value);
            }

            public static void clearNegIntValue2(Value message) {
                message.clearNegIntValue();
            }

            public static void setBoolValue2(Value message, boolean value) {
                message.setBoolValue(value);
            }

            public static void clearBoolValue2(Value message) {
                message.clearBoolValue();
            }

            public static void setJsonValue2(Value message, String value) {
                message.setJsonValue(value);
            }

            public static void clearJsonValue2(Value message) {
                message.clearJsonValue();
            }

            public static void setJsonValueBytes2(Value message, ByteString value) {
                message.setJsonValueBytes(value);
            }

            public static Value defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static void clearValueType2(Data.Value message) {
                message.clearValueType();
            }
        }

        public static final class FeatureCollection extends GeneratedMessageLite<FeatureCollection, FeatureCollection.Builder>
                implements FeatureCollectionOrBuilder {
            public static final int FEATURES_FIELD_NUMBER = 1;
            private Internal.ProtobufList<Feature> features_ = GeneratedMessageLite.emptyProtobufList();

            public static final int VALUES_FIELD_NUMBER = 13;
            private Internal.ProtobufList<Value> values_ = GeneratedMessageLite.emptyProtobufList();

            public static final int CUSTOM_PROPERTIES_FIELD_NUMBER = 15;
            private Internal.IntList customProperties_ = emptyIntList();
            private int customPropertiesMemoizedSerializedSize = -1;

            private byte memoizedIsInitialized = 2;

            @Override
            public List<Feature> getFeaturesList() {
                return this.features_;
            }

            public List<? extends FeatureOrBuilder> getFeaturesOrBuilderList() {
                return this.features_;
            }

            @Override
            public int getFeaturesCount() {
                return this.features_.size();
            }

            @Override
            public Feature getFeatures(int index) {
                return this.features_.get(index);
            }

            public FeatureOrBuilder getFeaturesOrBuilder(int index) {
                return this.features_.get(index);
            }

            private void ensureFeaturesIsMutable() {
                Internal.ProtobufList<Feature> tmp = this.features_;
                if (!tmp.isModifiable()) {
                    this.features_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setFeatures(int index, Feature value) {
                value.getClass();
                ensureFeaturesIsMutable();
                this.features_.set(index, value);
            }

            private void addFeatures(Feature value) {
                value.getClass();
                ensureFeaturesIsMutable();
                this.features_.add(value);
            }

            private void addFeatures(int index, Feature value) {
                value.getClass();
                ensureFeaturesIsMutable();
                this.features_.add(index, value);
            }

            private void addAllFeatures(Iterable<? extends Feature> values) {
                ensureFeaturesIsMutable();
                AbstractMessageLite.addAll(values, this.features_);
            }

            private void clearFeatures() {
                this.features_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void removeFeatures(int index) {
                ensureFeaturesIsMutable();
                this.features_.remove(index);
            }

            @Override
            public List<Value> getValuesList() {
                return this.values_;
            }

            public List<? extends ValueOrBuilder> getValuesOrBuilderList() {
                return this.values_;
            }

            @Override
            public int getValuesCount() {
                return this.values_.size();
            }

            @Override
            public Value getValues(int index) {
                return this.values_.get(index);
            }

            public ValueOrBuilder getValuesOrBuilder(int index) {
                return this.values_.get(index);
            }

            private void ensureValuesIsMutable() {
                Internal.ProtobufList<Value> tmp = this.values_;
                if (!tmp.isModifiable()) {
                    this.values_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setValues(int index, Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.set(index, value);
            }

            private void addValues(Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.add(value);
            }

            private void addValues(int index, Value value) {
                value.getClass();
                ensureValuesIsMutable();
                this.values_.add(index, value);
            }

            private void addAllValues(Iterable<? extends Value> values) {
                ensureValuesIsMutable();
                AbstractMessageLite.addAll(values, this.values_);
            }

            private void clearValues() {
                this.values_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void removeValues(int index) {
                ensureValuesIsMutable();
                this.values_.remove(index);
            }

            @Override
            public List<Integer> getCustomPropertiesList() {
                return this.customProperties_;
            }

            @Override
            public int getCustomPropertiesCount() {
                return this.customProperties_.size();
            }

            @Override
            public int getCustomProperties(int index) {
                return this.customProperties_.getInt(index);
            }

            private void ensureCustomPropertiesIsMutable() {
                Internal.IntList tmp = this.customProperties_;
                if (!tmp.isModifiable()) {
                    this.customProperties_ = GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setCustomProperties(int index, int value) {
                ensureCustomPropertiesIsMutable();
                this.customProperties_.setInt(index, value);
            }

            private void addCustomProperties(int value) {
                ensureCustomPropertiesIsMutable();
                this.customProperties_.addInt(value);
            }

            private void addAllCustomProperties(Iterable<? extends Integer> values) {
                ensureCustomPropertiesIsMutable();
                AbstractMessageLite.addAll(values, this.customProperties_);
            }

            private void clearCustomProperties() {
                this.customProperties_ = emptyIntList();
            }

            public static FeatureCollection parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static FeatureCollection parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static FeatureCollection parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static FeatureCollection parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static FeatureCollection parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<FeatureCollection, Builder>
                    implements FeatureCollectionOrBuilder {
                private Builder() {
                    super(Geobuf.Data.FeatureCollection.defaultInstance());
                }

                // Used by dynamicMethod to create builders; the argument is ignored.
                public Builder(int unused) {
                    this();
                }

                @Override
                public List<Geobuf.Data.Feature> getFeaturesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.FeatureCollection) this.instance).getFeaturesList());
                }

                @Override
                public int getFeaturesCount() {
                    return ((Geobuf.Data.FeatureCollection) this.instance).getFeaturesCount();
                }

                @Override
                public Geobuf.Data.Feature getFeatures(int index) {
                    return ((Geobuf.Data.FeatureCollection) this.instance).getFeatures(index);
                }

                public Builder setFeatures(int index, Feature value) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.setFeatures2((Geobuf.Data.FeatureCollection) this.instance, index, value);
                    return this;
                }

                public Builder setFeatures(int index, Feature.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.setFeatures2((Geobuf.Data.FeatureCollection) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addFeatures(Feature value) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addFeatures2((Geobuf.Data.FeatureCollection) this.instance, value);
                    return this;
                }

                public Builder addFeatures(int index, Feature value) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addFeatures3((Geobuf.Data.FeatureCollection) this.instance, index, value);
                    return this;
                }

                public Builder addFeatures(Feature.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addFeatures2((Geobuf.Data.FeatureCollection) this.instance, builderForValue.build());
                    return this;
                }

                public Builder addFeatures(int index, Feature.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addFeatures3((Geobuf.Data.FeatureCollection) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addAllFeatures(Iterable<? extends Feature> values) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addAllFeatures2((Geobuf.Data.FeatureCollection) this.instance, values);
                    return this;
                }

                public Builder clearFeatures() {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.clearFeatures2((Geobuf.Data.FeatureCollection) this.instance);
                    return this;
                }

                public Builder removeFeatures(int index) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.removeFeatures2((Geobuf.Data.FeatureCollection) this.instance, index);
                    return this;
                }

                @Override
                public List<Geobuf.Data.Value> getValuesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.FeatureCollection) this.instance).getValuesList());
                }

                @Override
                public int getValuesCount() {
                    return ((Geobuf.Data.FeatureCollection) this.instance).getValuesCount();
                }

                @Override
                public Geobuf.Data.Value getValues(int index) {
                    return ((Geobuf.Data.FeatureCollection) this.instance).getValues(index);
                }

                public Builder setValues(int index, Value value) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.setValues2((Geobuf.Data.FeatureCollection) this.instance, index, value);
                    return this;
                }

                public Builder setValues(int index, Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.setValues2((Geobuf.Data.FeatureCollection) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addValues(Value value) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addValues2((Geobuf.Data.FeatureCollection) this.instance, value);
                    return this;
                }

                public Builder addValues(int index, Value value) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addValues3((Geobuf.Data.FeatureCollection) this.instance, index, value);
                    return this;
                }

                public Builder addValues(Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addValues2((Geobuf.Data.FeatureCollection) this.instance, builderForValue.build());
                    return this;
                }

                public Builder addValues(int index, Value.Builder builderForValue) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addValues3((Geobuf.Data.FeatureCollection) this.instance, index, builderForValue.build());
                    return this;
                }

                public Builder addAllValues(Iterable<? extends Value> values) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addAllValues2((Geobuf.Data.FeatureCollection) this.instance, values);
                    return this;
                }

                public Builder clearValues() {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.clearValues2((Geobuf.Data.FeatureCollection) this.instance);
                    return this;
                }

                public Builder removeValues(int index) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.removeValues2((Geobuf.Data.FeatureCollection) this.instance, index);
                    return this;
                }

                @Override
                public List<Integer> getCustomPropertiesList() {
                    return Collections.unmodifiableList(((Geobuf.Data.FeatureCollection) this.instance).getCustomPropertiesList());
                }

                @Override
                public int getCustomPropertiesCount() {
                    return ((Geobuf.Data.FeatureCollection) this.instance).getCustomPropertiesCount();
                }

                @Override
                public int getCustomProperties(int index) {
                    return ((Geobuf.Data.FeatureCollection) this.instance).getCustomProperties(index);
                }

                public Builder setCustomProperties(int index, int value) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.setCustomProperties2((Geobuf.Data.FeatureCollection) this.instance, index, value);
                    return this;
                }

                public Builder addCustomProperties(int value) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addCustomProperties2((Geobuf.Data.FeatureCollection) this.instance, value);
                    return this;
                }

                public Builder addAllCustomProperties(Iterable<? extends Integer> values) {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.addAllCustomProperties2((Geobuf.Data.FeatureCollection) this.instance, values);
                    return this;
                }

                public Builder clearCustomProperties() {
                    copyOnWrite();
                    Geobuf.Data.FeatureCollection.clearCustomProperties2((Geobuf.Data.FeatureCollection) this.instance);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(FeatureCollection prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static FeatureCollection getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static FeatureCollection parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static FeatureCollection parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static FeatureCollection parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static FeatureCollection parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static FeatureCollection parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static FeatureCollection parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static FeatureCollection parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (FeatureCollection) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            private static volatile Parser<FeatureCollection> PARSER;

            public static Parser<FeatureCollection> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            // Cases follow the ordinals of MethodToInvoke.
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return this.memoizedIsInitialized;
                    case 1:
                        this.memoizedIsInitialized = (byte) ((arg0 != null) ? 1 : 0);
                        return null;
                    case 2: {
                        Object[] arrayOfObject = {"features_", Geobuf.Data.Feature.class, "values_", Geobuf.Data.Value.class, "customProperties_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\0\u0001\u000f\u0003\0\u0003\u0001\u0001\u041b\r\u001b\u000f+", arrayOfObject);
                    }
                    case 3:
                        return new FeatureCollection();
                    case 4:
                        return new Builder(0);
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        Parser<FeatureCollection> tmpParser = PARSER;
                        if (tmpParser == null) {
                            synchronized (FeatureCollection.class) {
                                tmpParser = PARSER;
                                if (tmpParser == null) {
                                    tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = tmpParser;
                                }
                            }
                        }
                        return tmpParser;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private static final FeatureCollection DEFAULT_INSTANCE = new FeatureCollection();

            static {
                GeneratedMessageLite.registerDefaultInstance(FeatureCollection.class, DEFAULT_INSTANCE);
            }

            private FeatureCollection() {
            }

            public static void addAllCustomProperties2(FeatureCollection message, Iterable<? extends Integer> values) {
                message.addAllCustomProperties(values);
            }

            public static void addAllFeatures2(FeatureCollection message, Iterable<? extends Feature> values) {
                message.addAllFeatures(values);
            }

            public static void addAllValues2(FeatureCollection message, Iterable<? extends Value> values) {
                message.addAllValues(values);
            }

            public static void addCustomProperties2(FeatureCollection message, int value) {
                message.addCustomProperties(value);
            }

            public static void addFeatures3(FeatureCollection message, int index, Feature value) {
                message.addFeatures(index, value);
            }

            public static void addFeatures2(FeatureCollection message, Feature value) {
                message.addFeatures(value);
            }

            public static void addValues3(FeatureCollection message, int index, Value value) {
                message.addValues(index, value);
            }

            public static void addValues2(FeatureCollection message, Value value) {
                message.addValues(value);
            }

            public static void clearCustomProperties2(FeatureCollection message) {
                message.clearCustomProperties();
            }

            public static void clearFeatures2(FeatureCollection message) {
                message.clearFeatures();
            }

            public static void clearValues2(FeatureCollection message) {
                message.clearValues();
            }

            public static void removeFeatures2(FeatureCollection message, int index) {
                message.removeFeatures(index);
            }

            public static void removeValues2(FeatureCollection message, int index) {
                message.removeValues(index);
            }

            public static void setCustomProperties2(FeatureCollection message, int index, int value) {
                message.setCustomProperties(index, value);
            }

            public static void setFeatures2(FeatureCollection message, int index, Feature value) {
                message.setFeatures(index, value);
            }

            public static void setValues2(FeatureCollection message, int index, Value value) {
                message.setValues(index, value);
            }

            public static FeatureCollection defaultInstance() {
                return DEFAULT_INSTANCE;
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Data prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Data getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Data parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Data parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Data parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Data parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Data parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Data parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Data parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private static volatile Parser<Data> PARSER;

        public static Parser<Data> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Cases follow the ordinals of MethodToInvoke.
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) ((arg0 != null) ? 1 : 0);
                    return null;
                case 2: {
                    Object[] arrayOfObject = {"dataType_", "dataTypeCase_", "bitField0_", "keys_", "dimensions_", "precision_",
                            FeatureCollection.class, Feature.class, Geometry.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0006\u0001\u0001\u0001\u0006\u0006\0\u0001\u0003\u0001\u001a\u0002\u100b\0\u0003\u100b\u0001\u0004\u143c\0\u0005\u143c\0\u0006\u143c\0",
                            arrayOfObject);
                }
                case 3:
                    return new Data();
                case 4:
                    return new Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser<Data> tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (Data.class) {
                            tmpParser = PARSER;
                            if (tmpParser == null) {
                                tmpParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpParser;
                            }
                        }
                    }
                    return tmpParser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static final Data DEFAULT_INSTANCE = new Data();

        static {
            GeneratedMessageLite.registerDefaultInstance(Data.class, DEFAULT_INSTANCE);
        }

        private Data() {
        }

        public static void addAllKeys2(Data message, Iterable<String> values) {
            message.addAllKeys(values);
        }

        public static void addKeys2(Data message, String value) {
            message.addKeys(value);
        }

        public static void addKeysBytes2(Data message, ByteString value) {
            message.addKeysBytes(value);
        }

        public static void clearDataType2(Data message) {
            message.clearDataType();
        }

        public static void clearDimensions2(Data message) {
            message.clearDimensions();
        }

        public static void clearFeature2(Data message) {
            message.clearFeature();
        }

        public static void clearFeatureCollection2(Data message) {
            message.clearFeatureCollection();
        }

        public static void clearGeometry2(Data message) {
            message.clearGeometry();
        }

        public static void clearKeys2(Data message) {
            message.clearKeys();
        }

        public static void clearPrecision2(Data message) {
            message.clearPrecision();
        }

        public static void mergeFeature2(Data message, Feature value) {
            message.mergeFeature(value);
        }

        public static void mergeFeatureCollection2(Data message, FeatureCollection value) {
            message.mergeFeatureCollection(value);
        }

        public static void mergeGeometry2(Data message, Geometry value) {
            message.mergeGeometry(value);
        }

        public static void setDimensions2(Data message, int value) {
            message.setDimensions(value);
        }

        public static void setFeature2(Data message, Feature value) {
            message.setFeature(value);
        }

        public static void setFeatureCollection2(Data message, FeatureCollection value) {
            message.setFeatureCollection(value);
        }

        public static void setGeometry2(Data message, Geometry value) {
            message.setGeometry(value);
        }

        public static void setKeys2(Data message, int index, String value) {
            message.setKeys(index, value);
        }

        public static void setPrecision2(Data message, int value) {
            message.setPrecision(value);
        }

        public static Data defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public interface ValueOrBuilder extends MessageLiteOrBuilder {
            boolean hasStringValue();

            String getStringValue();

            ByteString getStringValueBytes();

            boolean hasDoubleValue();

            double getDoubleValue();

            boolean hasPosIntValue();

            long getPosIntValue();

            boolean hasNegIntValue();

            long getNegIntValue();

            boolean hasBoolValue();

            boolean getBoolValue();

            boolean hasJsonValue();

            String getJsonValue();

            ByteString getJsonValueBytes();

            Value.ValueTypeCase getValueTypeCase();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public interface FeatureCollectionOrBuilder extends MessageLiteOrBuilder {
            List<Feature> getFeaturesList();

            Feature getFeatures(int index);

            int getFeaturesCount();

            List<Value> getValuesList();

            Value getValues(int index);

            int getValuesCount();

            List<Integer> getCustomPropertiesList();

            int getCustomProperties(int index);

            int getCustomPropertiesCount();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public interface GeometryOrBuilder extends MessageLiteOrBuilder {
            boolean hasType();

            Geometry.Type getType();

            List<Integer> getLengthsList();

            int getLengthsCount();

            int getLengths(int index);

            List<Long> getCoordsList();

            int getCoordsCount();

            long getCoords(int index);

            List<Geometry> getGeometriesList();

            Geometry getGeometries(int index);

            int getGeometriesCount();

            List<Value> getValuesList();

            Value getValues(int index);

            int getValuesCount();

            List<Integer> getCustomPropertiesList();

            int getCustomProperties(int index);

            int getCustomPropertiesCount();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public interface FeatureOrBuilder extends MessageLiteOrBuilder {
            boolean hasGeometry();

            Geometry getGeometry();

            boolean hasId();

            String getId();

            ByteString getIdBytes();

            boolean hasIntId();

            long getIntId();

            List<Value> getValuesList();

            Value getValues(int index);

            int getValuesCount();

            List<Integer> getPropertiesList();

            int getProperties(int index);

            int getPropertiesCount();

            List<Integer> getCustomPropertiesList();

            int getCustomProperties(int index);

            int getCustomPropertiesCount();

            Feature.IdTypeCase getIdTypeCase();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }
    }

    public static abstract interface DataOrBuilder
            extends MessageLiteOrBuilder {

        public abstract List<String> getKeysList();

        public abstract int getKeysCount();

        public abstract String getKeys(int index);

        public abstract ByteString getKeysBytes(int index);

        public abstract boolean hasDimensions();

        public abstract int getDimensions();

        public abstract boolean hasPrecision();

        public abstract int getPrecision();

        public abstract boolean hasFeatureCollection();

        public abstract Geobuf.Data.FeatureCollection getFeatureCollection();

        public abstract boolean hasFeature();

        public abstract Geobuf.Data.Feature getFeature();

        public abstract boolean hasGeometry();

        public abstract Geobuf.Data.Geometry getGeometry();

        public abstract Geobuf.Data.DataTypeCase getDataTypeCase();

        @Override
        public abstract MessageLite getDefaultInstanceForType();

        @Override
        public abstract boolean isInitialized();
    }

}
