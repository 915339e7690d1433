/*
 * Reads hierarchical address records from a native data file through a long handle, with record
 * classes that are passed to native calls for the address, block-number and sub-number levels.
 * Callers open the reader first. They then alternate findRecord2, which locates a record by code
 * at one level, with setBlockRecord, which makes that record the scope for the next level;
 * AddressResolver runs this from serial 0 to 3. Both public lookups check the handle and the
 * serial before reaching native code, and close releases the reader so that open can start again.
 */
package com.sysazo.components.peltaria;

/**
 * 住所レコードの読み取りを行うクラスです。
 */
public class NTssraReader {

	public static class NTRecordCount {
		public NTRecordCount(final char initial) {
			super();
			m_initial = initial;
		}
		/**
		 * m_count is only given its initial 0 in this class, and nothing here changes it.
		 */
		public int GetCount() {
			return m_count;
		}
		public char GetInitial() {
			return m_initial;
		}
		private int m_count = 0;
		private char m_initial;
	}

	/**
	 * 住所到達情報
	 */
	public static abstract class  NTAbstractAddressRecord {
		protected NTAbstractAddressRecord() {
			super();
		}

		public abstract void clear();

		/**
		 * ノードの緯度 単位:msec<br>
		 * 
		 */
		public int getLatitudeMillSec() {
			// Subclasses that do not override this report -1, the same value the concrete records
			// use for a position that was cleared.
			return -1;
		}

		/**
		 * ノードの経度 単位:msec<br>
		 */
		public int getLongitudeMillSec() {
			return -1;
		}

		/**
		 * 次のブロックがあるかどうかを取得する
		 */
		public boolean hasNext() {
			return false;
		}
	}

	/**
	 * 住所情報
	 */
	public static class NTAddressRecord extends NTAbstractAddressRecord {
		/**
		 * 住所レコードのデフォルトコンストラクタ<br>
		 * 各パラメータは設定されていません。
		 */
		public NTAddressRecord() {
			super();
		}

		@Override
		public void clear() {
			m_code = 0;
			m_head = 0;
			m_lat = -1;
			m_lon = -1;
			m_name = "";
			m_next_offset = -1;
		}

		/**
		 * 住所コードを取得する
		 */
		public int getCode() {
			return m_code;
		}

		/**
		 * 頭文字を取得する
		 */
		public char getHead() {
			return m_head;
		}

		/**
		 * 緯度を取得する
		 */
		public int getLatitudeMillSec() {
			return m_lat;
		}

		/**
		 * 経度を取得する
		 */
		public int getLongitudeMillSec() {
			return m_lon;
		}

		/**
		 * 住所名称を取得する
		 */
		public String getName() {
			return m_name;
		}

		/**
		 * 次があるかどうかを確認する
		 */
		@Override
		public boolean hasNext() {
			// -1 is the no-next marker, and clear restores it.
			return (m_next_offset != -1);
		}

		/**
		 * ダミーのレコードかどうか
		 */
		public boolean isDummy() {
			// The name is the only thing tested, so a freshly built or cleared record is always a
			// dummy.
			return m_name.isEmpty();
		}

		private int		m_code = 0xFFFF;
		private char		m_head = 0;
		private int		m_lat = -1;
		private int		m_lon = -1;
		private String	m_name = "";
		private int		m_next_offset = -1;
	}

	/**
	 * 号情報
	 */
	public static class NTGouRecord extends NTAbstractAddressRecord {
		/**
		 * 号レコードのデフォルトコンストラクタ<br>
		 * 各パラメータは設定されていません。
		 */
		public NTGouRecord() {
			super();
		}

		@Override
		public void clear() {
			m_num = 0;
			m_lat = -1;
			m_lon = -1;
		}

		/**
		 * 緯度を取得する
		 */
		public int getLatitudeMillSec() {
			return m_lat;
		}

		/**
		 * 経度を取得する
		 */
		public int getLongitudeMillSec() {
			return m_lon;
		}

		/**
		 * 住所の号を取得する
		 */
		public int getNum() {
			return m_num;
		}

		private int m_num = 0xFFFF;
		private int m_lat = -1;
		private int m_lon = -1;
	}

	/**
	 * 番地情報
	 */
	public static class NTNumRecord extends NTAbstractAddressRecord {
		/**
		 * 番地レコードのデフォルトコンストラクタ<br>
		 * 各パラメータは設定されていません。
		 */
		public NTNumRecord() {
			super();
		}

		@Override
		public void clear() {
			m_num = 0;
			m_lat = -1;
			m_lon = -1;
			m_next_offset = -1;
			m_next_size = 0;
		}

		/**
		 * 緯度を取得する
		 */
		public int getLatitudeMillSec() {
			return m_lat;
		}

		/**
		 * 経度を取得する
		 */
		public int getLongitudeMillSec() {
			return m_lon;
		}

		/**
		 * 住所に対応する番地を取得する
		 */
		public int getNum() {
			return m_num;
		}

		/**
		 * 次があるかどうかを確認する
		 */
		@Override
		public boolean hasNext() {
			// Unlike NTAddressRecord, which tests the offset, this tests m_next_size, so an offset
			// with a size of 0 still reports no next record.
			return (m_next_size != 0);
		}

		/**
		 * ダミーのレコードかどうか
		 */
		public boolean isDummy() {
			// A cleared record has m_num 0 and is a dummy, while a new one starts at 0xFFFF and is
			// not.
			return m_num == 0;
		}

		private int m_num = 0xFFFF;
		private int m_lat = -1;
		private int m_lon = -1;
		private int m_next_offset = -1;
		private int m_next_size = 0;
	}

	/**
	 * 日本ジャンルイニシャルコード
	 */
	public class InitialJapan {
		/**
		 * These are char values, the same type that NTRecordCount and readRecordByInitial take for
		 * an initial.
		 */
		public static final char	A =		0xB1;
		public static final char	KA =	0xB6;
		public static final char	SA =	0xBB;
		public static final char	TA =	0xC0;
		public static final char	NA =	0xC5;
		public static final char	HA =	0xCA;
		public static final char	MA =	0xCF;
		public static final char	YA =	0xD4;
		public static final char	RA =	0xD7;
		public static final char	WA =	0xDC;
	}

	/**
	 * バウンダーコード返却添字制御値
	 */
	public class AddrBlock {
		/** 州名・エリア名ブロック */
		public static final int	BLOCK_AREA = 0;
		/** 都道府県ブロック */
		public static final int	BLOCK_CITY = 1;
		/** 市区町村ブロック */
		public static final int	BLOCK_TOWN = 2;
		/** 小地域・番地名ブロック */
		public static final int	BLOCK_STREET = 3;

		/** 番地 */
		public static final int	BLOCK_NUM = 4;
		/** 号 */
		public static final int	BLOCK_GOU = 5;
	}

	/**
	 * コンストラクタ
	 */
	public NTssraReader() {
		super();
		// A handle of 0 means not open. open and close test for it, and both public lookups return
		// false while it is 0.
		handle = 0;
	}

	public final void close() {
		if(handle != 0) {
			// Resetting to 0 makes a second close call skip exit, and it lets open start a new
			// reader.
			exit(handle);
			handle = 0;
		}
	}

	/**
	 * ロケーションの読み取りの準備を行う際に呼び出すメソッドです。<br>
	 * 設定後、setBlock および findRecord 等で該当住所を読み取ります。
	 * @param base_dir
	 * 非圧縮/圧縮されている場合の親ファイルが置かれているフォルダパス
	 * @param filename
	 * ファイルの名前
	 */
	public final void open(final String base_dir, final String filename) {
		if(handle == 0) {
			// Only the first open on an unopened reader takes effect. Later calls with another
			// path are ignored until close resets the handle. 4096 and 1024 are passed as the
			// record and index block sizes.
			handle = initPlainZip(base_dir, filename, 4096, 1024);
		}
	}

	public final boolean findRecord2(final int serial, final NTAddressRecord record, final int code) {
		// A serial of 4 or more, such as BLOCK_NUM, or an unopened reader returns false without a
		// native call. Otherwise the native result is returned unchanged.
		if(handle == 0 || serial >= 4) {
			return false;
		}
		return findRecord(handle, serial, record, code);
	}

	public final boolean setBlockRecord(final int serial, final NTAddressRecord record) {
		// This uses the same guard as findRecord2. AddressResolver calls it right after a
		// successful findRecord2 at the same serial, before searching the next level.
		if(handle == 0 || serial >= 4) {
			return false;
		}
		return setBlock(handle, serial, record);
	}

	public long handle;

	private native boolean setBlock(long handle, int serial, NTAddressRecord record);

	private native boolean findRecord(long handle, int serial, NTAddressRecord record, int code);

	private native boolean setNumBlock(long handle, NTNumRecord record);

	private native boolean setBlockByCode(long handle, int serial , int code);

	private native boolean findNumRecord(long handle, NTNumRecord record, int code);

	private native boolean findGouRecord(long handle, NTGouRecord record, int code);

	private native int readRecord(long handle, int block, NTAddressRecord[] record_list, int count);

	private native int readRecordByInitial(long handle, int block, NTAddressRecord[] record_list, char start, int count);

	private native int readNextNumRecord(long handle, NTNumRecord[] record_list);

	private native int readNextGouRecord(long handle, NTGouRecord[] record_list);

	private native long initStdio(String filename, int record_block_size, int index_block_size);

	private native long initPlainZip(String zipfile, String target_file, int record_block_size, int index_block_size);

	private native int countRecord(long handle, int block, NTRecordCount[] record_count_list);

	private native void resetNumOffset(long handle);

	private native void resetGouOffset(long handle);

	/**
	 * リーダーの破棄を行います。
	 */
	private native void exit(long handle);

	static {
		// Both libraries load when the class is first initialized, so they are in place before any
		// native method can run.
		System.loadLibrary("FileAccessor");
		System.loadLibrary("ssraReader");
	}
}
