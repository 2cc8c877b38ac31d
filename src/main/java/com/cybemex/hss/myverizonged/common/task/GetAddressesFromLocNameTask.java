/*
 * Looks up one street location name with the Android Geocoder on the background thread and keeps
 * its latitude and longitude in a LocationVO. It does not use processRequest or the HTTP post: no
 * match and I/O failure only set an error message on taskResultVO, leaving locationVO null.
 */
package com.cybemex.hss.myverizonged.common.task;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.LocationVO;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

import java.io.IOException;
import java.util.List;

public class GetAddressesFromLocNameTask extends BaseTask {

	private Geocoder geocoder;
	private String locationName;
	private LocationVO locationVO;
	
	public GetAddressesFromLocNameTask(Class<? extends AbstractMediator> id, Handler _handler, Runnable _runnable, String locationName) {
		super(id, _handler, _runnable);	
		this.geocoder = new Geocoder(ApplicationController.getInstance().appContext);
		this.locationName = locationName;
	}

	@Override
	public String getId() {
		return "GetAddressesFromLocNameTask";
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			// Asks for at most one result, so the loop below copies a single address.
			List<Address> foundAdresses = geocoder.getFromLocationName(locationName, 1);
			if (foundAdresses.size() == 0) {
				taskResultVO.setErrorMessage("Address not found");
			}
			else
			{
				locationVO = new LocationVO();
				for (int i = 0; i < foundAdresses.size(); i++) {
					Address x = foundAdresses.get(i);
					
					locationVO.setLatitude(x.getLatitude());
					locationVO.setLongitude(x.getLongitude());
				}
			}
		} catch (IOException e) {
			// Geocoder I/O errors set this message.
			taskResultVO.setErrorMessage("Error communicating with server");
		}
		
		return taskResultVO;
	}

	/** The coordinates found, or null when no address was found. */
	public LocationVO getLocationVO() {
		return locationVO;
	}

}
