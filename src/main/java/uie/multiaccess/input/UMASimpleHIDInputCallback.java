/*
 * A listener whose methods all have empty bodies, and whose boolean methods all return false. A
 * subclass can override only the events it needs and leave the others as they are.
 */
package uie.multiaccess.input;

/**
 * 实现 {@link UMAHIDInputEventListener UMAHIDInputEventListener} 接口的空实现类，用于处理 HID 输入事件。
 */
public class UMASimpleHIDInputCallback implements UMAHIDInputEventListener {
	@Override
	public void onAccelerometerUpdate(UMASensorEvent event) {
	}
	
	@Override
	public void onLongPressButton(int button) {
	}

	@Override
	public void onLongPressButton(int button, int index) {
	}

	@Override
	public void onDoubleClickButton(int button) {
	}

	@Override
	public boolean onPressDownButton(int button) {
		return false;
	}

	@Override
	public boolean onPressUpButton(int button) {
		return false;
	}

	@Override
	public boolean onRotate(int cells, int direction) {
		return false;
	}

	@Override
	public boolean onTranslate(int x, int y) {
		return false;
	}
}
