/*
 * Stores a traceability matrix's header fields, its author and source participants, and two
 * strings that configure rows and columns. It holds no cell data or trace lists of its own, and
 * each field is read and written directly.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Matriz de rastreabilidad del documento: qué elementos van en sus filas y en sus columnas.
 */
public class MatrizRastreabilidad {

	private String mIdentificacion;
	private String mNombre;
	private String mVersion;
	/**
	 * Set when the object is built.
	 */
	private Date mFecha = new Date();
	private ArrayList<Participante> mAutores = new ArrayList<Participante>();
	private ArrayList<Participante> mFuentes = new ArrayList<Participante>();
	/**
	 * Row and column choices are single strings rather than lists, and both stay null until their
	 * setters run.
	 */
	private String mMatrizFila;
	private String mMatrizColumna;
	private String mComentario;

	public String getIdentificacion() {
		return mIdentificacion;
	}

	public void setIdentificacion(String val) {
		mIdentificacion = val;
	}

	public String getNombre() {
		return mNombre;
	}

	public void setNombre(String val) {
		mNombre = val;
	}

	public String getVersion() {
		return mVersion;
	}

	public void setVersion(String val) {
		mVersion = val;
	}

	public Date getFecha() {
		return mFecha;
	}

	public void setFecha(Date val) {
		mFecha = val;
	}

	public ArrayList<Participante> getAutores() {
		return mAutores;
	}

	public void setAutores(ArrayList<Participante> val) {
		mAutores = val;
	}

	public ArrayList<Participante> getFuentes() {
		return mFuentes;
	}

	public void setFuentes(ArrayList<Participante> val) {
		mFuentes = val;
	}

	public String getMatrizFila() {
		return mMatrizFila;
	}

	public void setMatrizFila(String val) {
		mMatrizFila = val;
	}

	public String getMatrizColumna() {
		return mMatrizColumna;
	}

	public void setMatrizColumna(String val) {
		mMatrizColumna = val;
	}

	public String getComentario() {
		return mComentario;
	}

	public void setComentario(String val) {
		mComentario = val;
	}
}
