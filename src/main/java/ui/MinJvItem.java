/*
 * A BuildingDialogItem for one building, preset with fixed name and description strings.
 */
package ui;

import gameObject.Building;

public class MinJvItem extends BuildingDialogItem {

	public MinJvItem(Building building, int showW, int showH,
			int containerWidth, int itemH) {
		super(building, "民居", "升级提高征收收入", showW, showH, containerWidth,itemH);
	}

}
