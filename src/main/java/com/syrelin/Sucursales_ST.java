/*
 * Loads every branch of one category from SucursalesAdapter_BA into a list when constructed, then
 * answers distance queries against a given position. The distance methods write each branch's
 * distance in metres onto the shared Sucursal_ST objects. ordenar_ST reorders the internal list,
 * so positions returned by getSucursalByNombre depend on whether sorting already happened. Copies
 * returned to callers are new lists holding the same Sucursal_ST objects.
 */
package com.syrelin;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;

import com.valrono.SucursalesAdapter_BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Sucursales_ST{
	private SucursalesAdapter_BA db;
	private ArrayList<Sucursal_ST> sucursales = new ArrayList<Sucursal_ST>();
	private int categ;
		
	public Sucursales_ST(Context context, int categ){
		db = new SucursalesAdapter_BA(context);
		this.categ = categ;
		cargarArray();
	}
	
	/**
	 * Database column 0 is skipped; columns 1 to 9 map to id, category, name, address, phone, lat,
	 * lng, description and act. An empty result leaves the list empty.
	 */
	private void cargarArray(){	
		db.open();
		Cursor c = db.getContactCateg(categ);	
			if (c.moveToFirst()){
				do{				
					Sucursal_ST nuevaSucursal = new Sucursal_ST();
					nuevaSucursal.setIdSuc(c.getInt(1));
					nuevaSucursal.setCat(c.getInt(2));
					nuevaSucursal.setNombre(c.getString(3));				
				    nuevaSucursal.setDirecc(c.getString(4));
				    nuevaSucursal.setTel(c.getString(5));
				    nuevaSucursal.setLat(c.getDouble(6));
				    nuevaSucursal.setlng(c.getDouble(7));
				    nuevaSucursal.setDescr(c.getString(8));
				    nuevaSucursal.setAct(c.getInt(9));				    
					sucursales.add(nuevaSucursal);		
				}while (c.moveToNext());
			}			
		c.close();
		db.close();
	}
	
	//*** Metodo que calcula la distancia más cercana ***//
	public Sucursal_ST setDistancia(double Lat_mUbc, double Lng_mUbc){
		float iNumeroMenor=1000000000;
		float distance;
		Sucursal_ST sucursalCercana = null;
		for(int i=0;i<sucursales.size();i++){
			Sucursal_ST item = sucursales.get(i);
			double Lat_BD = item.getLat();
			double Lon_BD = item.getlng();
			distance = buscarmasCercano(Lat_mUbc,Lng_mUbc,Lat_BD,Lon_BD);
			sucursales.get(i).setDistancia(distance);
			if (distance < iNumeroMenor){
				iNumeroMenor = distance;
				sucursalCercana = sucursales.get(i);
			}
		}
		return sucursalCercana;
	}
	
		
	//*** Con las coordenadas de la bd y de mi ubicación actual, este metodo calcula la distancia ***//
	private float buscarmasCercano(double Lat_mUbc, double Lgn_mUbc, double Lat_BD, double Lgn_BD) {
		Location locationActual = new Location("point A");
		locationActual.setLatitude(Lat_mUbc);
		locationActual.setLongitude(Lgn_mUbc);
		Location locationBD = new Location("point B");
		locationBD. setLatitude(Lat_BD);
		locationBD. setLongitude(Lgn_BD);	
		// Location.distanceTo returns the distance in metres as a float.
		return locationActual.distanceTo(locationBD); 
	}	
	
	//*** devuelve una copia del arrayList de los objs. Sucursal_ST ***//
	public ArrayList<Sucursal_ST> getSucursales(){
		ArrayList<Sucursal_ST> sucursales_Copia = new ArrayList<Sucursal_ST>(sucursales);
		return sucursales_Copia;
	}
	
	//*** devuelve la posición de una sucursal dada por nombre ***//
	public int getSucursalByNombre(String nom){
		int posicion = -1;
		for (int i = 0; i < sucursales.size(); i++) {
			String nombre = sucursales.get(i).getNombre();
			if (nombre != null && nombre.equals(nom)) {
				posicion = i;
				break;
			}
		}
		return posicion;
	}
		
	//*** devuelve la sucursal mas cercana ***//
	public Sucursal_ST getMasCercano(double Lat_mUbc, double Lng_mUbc){
		   
		float iNumeroMenor = 1000000000;
		float distance;
		Sucursal_ST sucursalCercana = null;
	  
		for(int i=0;i<sucursales.size();i++){
			Sucursal_ST item = sucursales.get(i);
			double Lat_BD = item.getLat();
			double Lon_BD = item.getlng();
			distance = buscarmasCercano(Lat_mUbc,Lng_mUbc,Lat_BD,Lon_BD);
			sucursales.get(i).setDistancia(distance);
			if (distance < iNumeroMenor){
				iNumeroMenor = distance;				
			  	sucursalCercana = sucursales.get(i);
			}
		}
		  	return sucursalCercana;
		  }
		  
		  //*** devuelve un arrayList de los objs. ST_Sucursales ordenados por distancia ***//
		  public ArrayList<Sucursal_ST> shortSuc(double Lat_mUbc, double Lng_mUbc){
		  		
		  float iNumeroMenor = 1000000000;
		  float distance;
		  
		  for(int i=0;i<sucursales.size();i++){
			  Sucursal_ST item = sucursales.get(i);
			  	double Lat_BD = item.getLat();
			  	double Lon_BD = item.getlng();
			  	distance = buscarmasCercano(Lat_mUbc,Lng_mUbc,Lat_BD,Lon_BD);
			  	// Distances must be stored on every item before sorting, because the comparator
			  	// reads them.
			  	sucursales.get(i).setDistancia(distance);
			  	if (distance < iNumeroMenor){
			  		iNumeroMenor = distance;
			  	}
		  }
		  
		  return ordenar_ST();
  }
		  
  //*** ordena el array de sucursales segun distancia y devuelve una copia ***//
  public ArrayList<Sucursal_ST> ordenar_ST(){
	  
	  // Sorts in place by the truncated int metres, so 10.2 m and 10.9 m tie; Collections.sort is
	  // stable, so tied branches keep their earlier order.
	  Collections.sort(sucursales, new CustomComparator());

	  ArrayList<Sucursal_ST> sucursales_Copia = new ArrayList<Sucursal_ST>(sucursales);

	  return sucursales_Copia;
  }
		  
  //*** compara la distancia entre las sucursales ***//
  private class CustomComparator implements Comparator<Sucursal_ST> {
	  @Override
	  public int compare(Sucursal_ST o1, Sucursal_ST o2) {
		  return new Integer(o1.getDistancia()).compareTo(o2.getDistancia());
	  }
  }
}
