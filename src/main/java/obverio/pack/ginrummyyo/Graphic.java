/*
 * Holds one drawable card: its bitmap, shape string, picture name and card number, plus its own
 * mutable position and speed objects. Coordinates stores the bitmap's top-left corner. Its
 * "touched" accessors convert to and from the bitmap's centre, so a point can place the card
 * centred on it.
 */
package obverio.pack.ginrummyyo;

import android.graphics.Bitmap;

public class Graphic {

	private Bitmap _bitmap;
	private String _shape;
	private String _picName;
	private int _cardNumber;
	private Coordinates _coordinates;
	private Speed _speed;
	public int cardFrom = -1;

	public class Coordinates{
		public int stopPointX = 0;
		public int stopPointY = 0;
		private int _x = 0;
		private int _y = 0;

		public int getX() { 
			return _x; 
		}
		/**
		 * Converts the stored left edge to the bitmap's horizontal centre: a bitmap 80 wide at x
		 * 100 gives 140. It needs a bitmap, so after the no-argument constructor call setBitmap
		 * first.
		 */
		public int getTouchedX(){
			return _x + _bitmap.getWidth()/2;
		}
		public void setX(int value) { 
			_x = value; 
		}
		/**
		 * This is the inverse of getTouchedX: a centre of 140 on an 80-wide bitmap stores 100, so
		 * the bitmap is centred on the given point.
		 */
		public void setTouchedX(int value) { 
			_x = value - _bitmap.getWidth()/2; 
		}
		public int getY() { 
			return _y; 
		}
		public int getTouchedY(){
			return _y + _bitmap.getHeight()/2;
		}
		public void setY(int value) { 
			_y = value; 
		}
		public void setTouchedY(int value) { 
			_y = value - _bitmap.getHeight()/2; 
		}
		@Override
		public String toString() { 
			return "Coordinates: (" + _x + "/" + _y + ")"; 
		}
	}

	public class Speed{        
		private int _x = 0;
		private int _y = 0;

		public int getX() { 
			return _x; 
		}
		public void setX(int speed) { 
			_x = speed; 
		}
		public int getY() { 
			return _y; 
		}
		public void setY(int speed) { 
			_y = speed; 
		}
		@Override
		public String toString() { 
			return "Speed: x: " + _x + " | y: " + _y; 
		}
	}

	public Graphic(){
		_coordinates = new Coordinates();
		_speed = new Speed();
	}
	public Graphic(Bitmap bitmap) {
		_bitmap = bitmap;
		_coordinates = new Coordinates();
		_speed = new Speed();
	}
	public Graphic(Bitmap bitmap, int Number, String shape, String picName, int x, int y) {
		_bitmap = bitmap;
		_coordinates = new Coordinates();
		_speed = new Speed();
		// The inner class's private fields are written directly, which the enclosing class is
		// allowed to do.
		_coordinates._x = x;
		_coordinates._y = y;
		_picName = picName;
		_shape = shape;
		_cardNumber = Number;
	}
	public void setBitmap(Bitmap bitmap) {
		_bitmap = bitmap;
	}
	public Bitmap getBitmap() {
		return _bitmap;
	}
	public Speed getSpeed() {
		return _speed;
	}
	public Coordinates getCoordinates() {
		return _coordinates;
	}
	public String getShape() { 
		return _shape; 
	}
	public void setShape(String shape) { 
		_shape = shape; 
	}
	public String getPicName() { 
		return _picName; 
	}
	public void setPicName(String picname) { 
		_picName = picname; 
	}
	public int getCardNumber() { 
		return _cardNumber; 
	}
	public void setCardNumber(int cardnumber) { 
		_cardNumber =  cardnumber; 
	}
}
