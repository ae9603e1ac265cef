package com.belnoro.ui.animatedwallpapers.wallpaper.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Base for sensor parsers. Holds the display for rotation checks and the sensor manager for
 * subclasses.
 */
public abstract class GenericParser {

	private final Display display;  //display object for the activity
	abstract public Sensor[] getSensors();
	private final SensorManager sensorManager; 	//The global sensor manager object
	
    abstract protected void reset();
	
	/**
	 * reset() runs here, inside the base constructor and before any subclass field initializers,
	 * so an override must not depend on subclass fields.
	 */
	GenericParser(Context context)
	{
		//Get the display to check the orientation
		WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = window.getDefaultDisplay();
		
		//To check sensors
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		
		//Call reset
		reset();
	}
	
	/*
	 * This is called when an event is received. Use this event to get the
	 * sensor values and store them in your class for later use.
	 */
	abstract public double[] parse(SensorEvent event);
	
	/*
	 * This will fix the orientation of the data according to the current screen
	 * orientation.
	 */
	void fixOrientation(float[] inValues, float[] outValues)
	{
		//Check the orientation
		switch(display.getRotation())
		{
			// Maps device axes onto screen axes. For example, at ROTATION_90 the input (1, 2)
			// becomes (-2, 1). Any other rotation value leaves slots 0 and 1 untouched.
			case Surface.ROTATION_0:
				outValues[0] = inValues[0];
				outValues[1] = inValues[1];
				break;
			
			case Surface.ROTATION_90:
				outValues[0] = -inValues[1]; 		//They are native ordered
				outValues[1] = inValues[0];			//so we need to swap them
				break;
			
			case Surface.ROTATION_180:
				outValues[0] = -inValues[0];
				outValues[1] = -inValues[1];		//negate
				break;
			
			case Surface.ROTATION_270:
				outValues[0] = inValues[1]; 		//So we need to swap them back
				outValues[1] = -inValues[0];		//and negate one
				break;
		}
		
		// outValues needs at least 3 slots, and 4 when inValues has more than 3.
		outValues[2] = inValues[2];
		if(inValues.length > 3)
			outValues[3] = inValues[3];
	}

	/**
	 * Lets subclasses look up their sensors in getSensors().
	 */
	SensorManager getSensorManager() {
		return sensorManager;
	}

}
