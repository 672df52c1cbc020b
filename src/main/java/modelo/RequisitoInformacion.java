/*
 * Holds one information requirement as mutable fields with no validation, with getters returning
 * the stored value or list itself. Besides the fields shared with the other requirement types, it
 * records a relevant concept, lifetime and occurrence figures, and a list of specific data items.
 * The int figures default to 0 until set, and each lifetime value is paired with a separate unit
 * string, as in 5 with "años" in the tests.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;

/**
 * Requisito de información, con sus datos específicos.
 */
public class RequisitoInformacion {

	private String mIdentificacion;
	private String mNombre;
	private String mVersion;
	/**
	 * Defaults to the moment the object is created, so an unset date is not null.
	 */
	private Date mFecha = new Date();
	private ArrayList<Participante> mAutores = new ArrayList<Participante>();
	private ArrayList<Participante> mFuentes = new ArrayList<Participante>();
	private String mConceptoRelevante;
	/**
	 * Only the number; its time unit lives in mUnidadTiempoMaxVida, and nothing here checks that
	 * the two are set together.
	 */
	private int mValorMaxVida;
	private String mUnidadTiempoMaxVida;
	private int mValorMedioVida;
	private String mUnidadTiempoMedioVida;
	/**
	 * Plain counts; nothing in this class limits their range.
	 */
	private int mOcurrenciasMaxima;
	private int mOcurrenciasMedia;
	/**
	 * Has no setter, so this list object stays the same for the life of the requirement; specific
	 * data are added and removed through getDatoEspecifico, and ElementosDocumentoTest checks it
	 * is empty after removeDatoEspecifico.
	 */
	private ArrayList<DatoEspecifico> mDatoEspecifico = new ArrayList<DatoEspecifico>();
	private String mImportancia;
	private String mUrgencia;
	private String mEstadoDesarrollo;
	private String mEstabilidad;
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

	public String getConceptoRelevante() {
		return mConceptoRelevante;
	}

	public void setConceptoRelevante(String val) {
		mConceptoRelevante = val;
	}

	public int getValorMaxVida() {
		return mValorMaxVida;
	}

	public void setValorMaxVida(int val) {
		mValorMaxVida = val;
	}

	public String getUnidadTiempoMaxVida() {
		return mUnidadTiempoMaxVida;
	}

	public void setUnidadTiempoMaxVida(String val) {
		mUnidadTiempoMaxVida = val;
	}

	public int getValorMedioVida() {
		return mValorMedioVida;
	}

	public void setValorMedioVida(int val) {
		mValorMedioVida = val;
	}

	public String getUnidadTiempoMedioVida() {
		return mUnidadTiempoMedioVida;
	}

	public void setUnidadTiempoMedioVida(String val) {
		mUnidadTiempoMedioVida = val;
	}

	public int getOcurrenciasMaxima() {
		return mOcurrenciasMaxima;
	}

	public void setOcurrenciasMaxima(int val) {
		mOcurrenciasMaxima = val;
	}

	public int getOcurrenciasMedia() {
		return mOcurrenciasMedia;
	}

	public void setOcurrenciasMedia(int val) {
		mOcurrenciasMedia = val;
	}

	public ArrayList<DatoEspecifico> getDatoEspecifico() {
		return mDatoEspecifico;
	}

	public String getImportancia() {
		return mImportancia;
	}

	public void setImportancia(String val) {
		mImportancia = val;
	}

	public String getUrgencia() {
		return mUrgencia;
	}

	public void setUrgencia(String val) {
		mUrgencia = val;
	}

	public String getEstadoDesarrollo() {
		return mEstadoDesarrollo;
	}

	public void setEstadoDesarrollo(String val) {
		mEstadoDesarrollo = val;
	}

	public String getEstabilidad() {
		return mEstabilidad;
	}

	public void setEstabilidad(String val) {
		mEstabilidad = val;
	}

	public ArrayList<ElementosTrazas> getDestino() {
		return mDestino;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up
	 * here.
	 */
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
