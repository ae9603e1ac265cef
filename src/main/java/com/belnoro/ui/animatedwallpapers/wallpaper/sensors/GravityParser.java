/*
 * Turns a gravity reading into two angles in degrees: the vector is mapped to screen axes, scaled
 * to unit length, and converted into rotation from its y part and inclination from its x part.
 */
package com.belnoro.ui.animatedwallpapers.wallpaper.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

public class GravityParser extends GenericParser {

	public GravityParser(Context context) {
		super(context);
	}

	@Override
	public Sensor[] getSensors() {
		Sensor[] sensors = new Sensor[1];
		sensors[0] = this.getSensorManager().getDefaultSensor(Sensor.TYPE_GRAVITY);
		return sensors;
	}

	@Override
	public double[] parse(SensorEvent event) {
		float[] values = event.values;
		double[] result;
		float[] values2 = new float[3];
		
		this.fixOrientation(values, values2);
		float x = values2[0];
		float y = values2[1];
		float z = values2[2];
		double norm_Of_g = Math.sqrt(x * x + y * y + z * z);
		
		if (norm_Of_g != 0)
		{
			values2[0] = (float) (values2[0]/norm_Of_g);
			values2[1] = (float) (values2[1]/norm_Of_g);
			values2[2] = (float) (values2[2]/norm_Of_g);
		}
		
		double inclination = 0; 
		double rotation = 0;
		
		// Any reading with z exactly 0, including a zero vector left unscaled above, yields 0 for
		// both angles; rotation also needs x nonzero.
		if (values2[2] != 0)
		{
			// The 0.01 weight makes y barely count: for (0.6, 0, 0.8) inclination is atan2(0.6,
			// 0.8), about 36.87 degrees, and rotation is 0.
			inclination = Math.toDegrees(Math.atan2(values2[0],Math.sqrt(values2[2]*values2[2] + 0.01*values2[1]*values2[1])));
			
			if (values2[0] != 0)
			{
				rotation = Math.toDegrees(Math.atan2(values2[1], Math.sqrt(values2[0]*values2[0] + values2[2]*values2[2])));
			}
		}
		result = new double[] {rotation, inclination};
		return result;
	}

	@Override
	public void reset() {
	}

}
