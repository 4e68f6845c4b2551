/*
 * Turns a building type number into the matching Building subclass and records the hang and lie it
 * was given. Any type outside 0 to 6 yields null. LoadBuildDatas has each subclass load its static
 * data for a given city, and freeBuildDatas clears that data along with the shared selection
 * image.
 */
package gameObject;

import data.CityMap;

public class BuildingFactory {

	/**
	 * Callers must handle null for an unknown type. hang and lie are only set when a building is
	 * created.
	 */
	public static Building CreateBuildIng(int type, int hang, int lie) {
		Building building = null;
		switch (type) {
		case 0:
			building = new BingYing();
			break;
		case 1:
			building = new ShangDian();
			break;
		case 2:
			building = new DianJiangTai();
			break;
		case 3:
			building = new GuanFu();
			break;
		case 4:
			building = new MinJv();
			break;
		case 5:
			building = new ShiChang();
			break;
		case 6:
			building = new ShuYuan();
			break;
		default:
			break;
		}

		if (building != null) {
			building.hang = hang;
			building.lie = lie;
		}

		return building;
	}

	/**
	 * Must run before creating buildings, since each constructor copies its class's static tables.
	 */
	public static void LoadBuildDatas(CityMap city) {
		MinJv.createImg(city);
		BingYing.createImg(city);
		DianJiangTai.createImg(city);
		GuanFu.createImg(city);
		ShangDian.createImg(city);
		ShiChang.createImg(city);
		ShuYuan.createImg(city);
	}

	public static void freeBuildDatas() {
		MinJv.freeImg();
		BingYing.freeImg();
		DianJiangTai.freeImg();
		GuanFu.freeImg();
		ShangDian.freeImg();
		ShiChang.freeImg();
		ShuYuan.freeImg();

		Building.freeSelectImg();
	}

}
