/*
 * Groups the targets of a trace link into ten typed lists, one per kind of element, and is what
 * the destino and origen lists of actors, images, objectives, paragraphs and use cases contain.
 * Every list is created with the object and has a getter but no setter, so the lists are never
 * null and callers fill them by adding to the returned list.
 */
package modelo;

import java.util.ArrayList;

/**
 * Elementos del documento que pueden trazarse entre sí, cada tipo en su lista.
 */
public class ElementosTrazas {

	/**
	 * One instance can reference several kinds of element at once; nothing here requires exactly
	 * one list to be non-empty.
	 */
	private ArrayList<CasoUso> mCasoUso = new ArrayList<CasoUso>();
	private ArrayList<RequisitoFuncional> mRequisitoFuncional = new ArrayList<RequisitoFuncional>();
	private ArrayList<RequisitoNoFuncional> mRequisitoNoFuncional = new ArrayList<RequisitoNoFuncional>();
	private ArrayList<RequisitoInformacion> mRequisitoInformacion = new ArrayList<RequisitoInformacion>();
	private ArrayList<RequisitoRestriccion> mRequisitoRestriccion = new ArrayList<RequisitoRestriccion>();
	private ArrayList<Reunion> mReunion = new ArrayList<Reunion>();
	private ArrayList<Objetivo> mObjetivo = new ArrayList<Objetivo>();
	private ArrayList<Actor> mActor = new ArrayList<Actor>();
	private ArrayList<Parrafo> mParrafo = new ArrayList<Parrafo>();
	private ArrayList<Imagen> mImagen = new ArrayList<Imagen>();

	public ArrayList<CasoUso> getCasoUso() {
		return mCasoUso;
	}

	public ArrayList<RequisitoFuncional> getRequisitoFuncional() {
		return mRequisitoFuncional;
	}

	public ArrayList<RequisitoNoFuncional> getRequisitoNoFuncional() {
		return mRequisitoNoFuncional;
	}

	public ArrayList<RequisitoInformacion> getRequisitoInformacion() {
		return mRequisitoInformacion;
	}

	public ArrayList<RequisitoRestriccion> getRequisitoRestriccion() {
		return mRequisitoRestriccion;
	}

	public ArrayList<Reunion> getReunion() {
		return mReunion;
	}

	public ArrayList<Objetivo> getObjetivo() {
		return mObjetivo;
	}

	public ArrayList<Actor> getActor() {
		return mActor;
	}

	public ArrayList<Parrafo> getParrafo() {
		return mParrafo;
	}

	public ArrayList<Imagen> getImagen() {
		return mImagen;
	}
}
