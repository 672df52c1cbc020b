/*
 * Holds one meeting record as mutable fields: common identification and authorship data plus
 * place, meeting date, time, attendees and results. Two dates are kept, mFecha for the record and
 * mFechaReunion for the meeting, and both default to construction time. Getters return stored
 * values and lists directly, and setters overwrite without checks.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reunión celebrada durante el proyecto.
 */
public class Reunion {

	private String mIdentificacion;
	private String mNombre;
	private String mVersion;
	private Date mFecha = new Date();
	private ArrayList<Participante> mAutores = new ArrayList<Participante>();
	private ArrayList<Participante> mFuentes = new ArrayList<Participante>();
	private String mLugar;
	private Date mFechaReunion = new Date();
	/**
	 * The time is free text kept apart from mFechaReunion; nothing here combines or checks the
	 * two.
	 */
	private String mHora;
	/**
	 * A third participant list besides authors and sources; ElementosDocumentoTest expects
	 * removeParticipante to empty it as well, so any further participant list needs the same
	 * handling.
	 */
	private ArrayList<Participante> mAsistentes = new ArrayList<Participante>();
	private String mResultados;
	private ArrayList<ElementosTrazas> mDestino = new ArrayList<ElementosTrazas>();
	private ArrayList<ElementosTrazas> mOrigen = new ArrayList<ElementosTrazas>();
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

	public String getLugar() {
		return mLugar;
	}

	public void setLugar(String val) {
		mLugar = val;
	}

	public Date getFechaReunion() {
		return mFechaReunion;
	}

	public void setFechaReunion(Date val) {
		mFechaReunion = val;
	}

	public String getHora() {
		return mHora;
	}

	public void setHora(String val) {
		mHora = val;
	}

	public ArrayList<Participante> getAsistentes() {
		return mAsistentes;
	}

	/**
	 * Replaces the attendee list by reference; a previously returned list stops being part of this
	 * meeting.
	 */
	public void setAsistentes(ArrayList<Participante> val) {
		mAsistentes = val;
	}

	public String getResultados() {
		return mResultados;
	}

	public void setResultados(String val) {
		mResultados = val;
	}

	public ArrayList<ElementosTrazas> getDestino() {
		return mDestino;
	}

	public void setDestino(ArrayList<ElementosTrazas> val) {
		mDestino = val;
	}

	public ArrayList<ElementosTrazas> getOrigen() {
		return mOrigen;
	}

	public void setOrigen(ArrayList<ElementosTrazas> val) {
		mOrigen = val;
	}

	public String getComentario() {
		return mComentario;
	}

	public void setComentario(String val) {
		mComentario = val;
	}
}
