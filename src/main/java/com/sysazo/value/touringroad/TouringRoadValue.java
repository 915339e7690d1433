/*
 * Holds one touring road search result and presents it as a route creation spot with two spots:
 * index 0 is the start and index 1 the end, read from the from and to points. Names, coordinates
 * and sameness are answered from those points and the id, while address, provider, spot and
 * intersection queries return null. The individual route priority is the only state the interface
 * setters change. Nested classes hold coordinates, points, road types and images, and a static
 * factory builds a point from a Coordinate.
 */
package com.sysazo.value.touringroad;

import priority.RoutePriorityType;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.value.Coordinate;
import com.sysazo.value.RouteCreateSpotValue;

import java.io.Serializable;
import java.util.List;

/**
 * ツーリングロードの検索結果格納Value.
 *
 */
public class TouringRoadValue implements RouteCreateSpotValue {

	private static final long serialVersionUID = 1L;

	/** ツーリングロードID. */
	public String id;

	/** 住所コード. */
	public String addressCode;

	/** 名称. */
	public String name;

	/** 開始地点情報. */
	public TouringRoadPoint from;

	/** 終着地点情報. */
	public TouringRoadPoint to;

	/** 距離. */
	public String distance;

	/** コメント. */
	public String comment;

	/** キャッチコピー. */
	public String catchCopy;

	/** 画像リスト. */
	public List<TouringRoadImage> images;

	/** 道路種別リスト. */
	public List<TouringRoadType> types;

	private RoutePriorityType mIndividualPriority = null;

	/**
	 * 道路のRoadCategory(常にNONE).
	 */
	@Override
	public NTCarRoadCategory getRoadCategory() {
		return NTCarRoadCategory.NONE;
	}

	/**
	 * 個別の経路探索優先条件を取得.
	 *
	 * @return 個別設定がある場合には、その優先条件 個別設定がない場合には null
	 */
	@Override
	public RoutePriorityType getIndividualPriority() {
		return mIndividualPriority;
	}

	/**
	 * 個別の経路探索優先条件を設定.
	 *
	 * @param type 経路探索条件
	 */
	@Override
	public void setIndividualPriority(RoutePriorityType type) {
		mIndividualPriority = type;
	}

	@Override
	public int getSpotCount() {
		// Fixed at two, matching the start (0) and end (1) indices handled by getName and
		// getCoordinate.
		return 2;
	}

	@Override
	public String getName(int spotIndex) {
		// Index 1 appends 出口 to the road name, so a road named X gives X出口; every other index
		// returns the plain name.
		if (spotIndex == 1) {
			return name + "出口";
		}
		return name;
	}

	@Override
	public String getAddress() {
		return null;
	}

	@Override
	public void setAddress(String address) {

	}

	public String getTypesText() {
		// A null or empty type list gives an empty string; otherwise names are joined with a
		// slash, so types named A and B give A/B.
		if (this.types == null || this.types.isEmpty()) {
			return "";
		}

		StringBuilder builder = new StringBuilder();
		for (TouringRoadType type : this.types) {
			// The separator goes before each name once the builder already holds text.
			if (builder.length() > 0) {
				builder.append("/");
			}
			builder.append(type.name);
		}
		return builder.toString();
	}

	@Override
	public Coordinate getCoordinate(int spotIndex) {
		TouringRoadCoordinate touringRoadCoordinate = null;
		// Index 0 reads the start point and 1 the end point, which must be non-null; any other
		// index leaves the coordinate null and returns null.
		switch (spotIndex) {
		case 0:
			touringRoadCoordinate = this.from.coord;
			break;
		case 1:
			touringRoadCoordinate = this.to.coord;
			break;
		default:
			break;
		}
		if (touringRoadCoordinate == null) {
			return null;
		}

		// A new Coordinate with only latitude and longitude; altitude is not carried over.
		Coordinate coord = new Coordinate();
		coord.lat = touringRoadCoordinate.lat;
		coord.lon = touringRoadCoordinate.lon;
		return coord;
	}

	@Override
	public boolean isSameSpot(RouteCreateSpotValue spot) {
		// Only another TouringRoadValue can match; a null spot fails the instanceof test.
		if (!(spot instanceof TouringRoadValue)) {
			return false;
		}

		TouringRoadValue touringRoadValue = (TouringRoadValue) spot;
		// When this road has an id, the ids alone decide and coordinates are ignored; when this id
		// is null, the other value's id is not consulted.
		if (id != null) {
			return id.equals(touringRoadValue.id);
		}
		// Without an id, start and end latitude and longitude must all be equal, which needs from,
		// to and their coords to be non-null on both values.
		if (touringRoadValue.from.coord.lat != from.coord.lat) {
			return false;
		}
		if (touringRoadValue.from.coord.lon != from.coord.lon) {
			return false;
		}
		if (touringRoadValue.to.coord.lat != to.coord.lat) {
			return false;
		}
		return touringRoadValue.to.coord.lon == to.coord.lon;
	}

	@Override
	public String getProvId() {
		return null;
	}

	@Override
	public String getSpotCode() {
		return null;
	}

	@Override
	public String getSpotId() {
		return null;
	}

	@Override
	public String getIntersectionId() {
		return null;
	}

	/**
	 * ツーリングロード座標.
	 *
	 */
	public static class TouringRoadCoordinate implements Serializable {
		private static final long serialVersionUID = 1L;

		/** 緯度. */
		public int lat;
		/** 経度. */
		public int lon;
		/** 標高. */
		public int alt;

		/**
		 * Copies latitude and longitude into a new Coordinate; alt is dropped.
		 */
		public Coordinate getCoordinate() {
			Coordinate coordinate = new Coordinate();
			coordinate.lat = lat;
			coordinate.lon = lon;
			return coordinate;
		}
	}

	/**
	 * 開始地点情報または終着地点情報へのクラス.
	 *
	 */
	public static class TouringRoadPoint implements Serializable {
		private static final long serialVersionUID = 1L;

		/** 座標. */
		public TouringRoadCoordinate coord;

		/** 交差点名. */
		public String crossing;

		/** ポイントまでの距離. */
		public int distance;

		/**
		 * Builds a location from the integer latitude and longitude; coord must be non-null.
		 */
		public NTGeoLocation getLocation() {
			return new NTGeoLocation(this.coord.lat, this.coord.lon);
		}
	}

	/**
	 * 道路種別へのクラス.
	 *
	 */
	public class TouringRoadType implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * TouringRoadType is a non-static inner class, so each instance is bound to an enclosing
		 * TouringRoadValue; getTypesText joins its name values.
		 */
		public String id;
		public String name;
	}

	/**
	 * 画像へのクラス.
	 *
	 */
	public class TouringRoadImage implements Serializable {
		private static final long serialVersionUID = 1L;

		/** ファイル名. */
		public String file;

		/** URL. */
		public String url;

		/** 座標. */
		public TouringRoadCoordinate coord;

		public byte[] imageData;

		public TouringRoadImageTag touringRoadImageTag;

		/**
		 * The tag is an inner class of this image, so it can only be created through an existing
		 * TouringRoadImage, as done here.
		 */
		public void initTag() {
			this.touringRoadImageTag = new TouringRoadImageTag();
		}

		public class TouringRoadImageTag implements Serializable {
			private static final long serialVersionUID = 1L;
		}
	}

	/**
	 * Builds a point holding only the given latitude and longitude; altitude and distance stay 0
	 * and crossing stays null.
	 */
	public static TouringRoadPoint createTouringRoadPoint(Coordinate coordinate) {
		TouringRoadPoint touringRoadPoint = new TouringRoadPoint();
		touringRoadPoint.coord = new TouringRoadCoordinate();
		touringRoadPoint.coord.lat = coordinate.lat;
		touringRoadPoint.coord.lon = coordinate.lon;
		return touringRoadPoint;
	}

}
