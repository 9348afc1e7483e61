/*
 * Holds one branch's data read from the local database (id, category, name, address, phone,
 * coordinates, description, act flag), plus a distance filled in later by Sucursales_ST. All
 * setters except setNombre are package-private, so only classes in this package fill it.
 */
package com.syrelin;

public class Sucursal_ST {
	
	private int idSuc, cat, act;
	private String nom, dire, tel, descr;
	private double lat, lng;
	private float distancia;
	
	Sucursal_ST(){
	
	}

	void setIdSuc(int value){
		idSuc = value;
	}
	
	public void setNombre(String value){
		nom = value;
	}
	
	void setCat(int i){
		cat = i;
	}
	
	void setDirecc(String value){
		dire = value;
	}
	
	void setTel(String value){
		tel = value;
	}
	
	void setLat(double value){
		lat = value;
	}
	
	void setlng(double value){
		lng = value;
	}
	
	void setDescr(String descr){
		this.descr = descr;
	}
	
	void setAct(int act){
		this.act = act;
	}
	
	void setDistancia(float distance){
		distancia = distance;
	}
	
	public int getIdSuc(){
		return idSuc;
	}
	
	public String getNombre(){
		return nom;
	}
	
	public int getCat(){
		return cat;
	}
	
	public String getDirecc(){
		return dire;
	}
	
	public String getTel(){
		return tel;
	}
	
	public double getLat(){
		return lat;
	}
	
	public double getlng(){
		return lng;
	}
	
	public String getDescr(){
		return descr;
	}
	
	public int getAct(){
		return act;
	}
	
	/**
	 * Truncates the stored float metres to an int, e.g. 152.9 gives 152; sorting in Sucursales_ST
	 * uses this truncated value.
	 */
	public int getDistancia(){
		return (int) distancia;		
	}
	
}
