/*
 * Describes a use case as a JPA entity whose key is the caller-assigned identification string. The
 * descriptive strings, date, flag and repetition count are mapped columns, while the author,
 * source and trace lists are kept only in memory. Accessors read and write the fields directly
 * with no validation, so the lists returned are the live ones and a setter may replace them or
 * store null. Steps refer back to a use case through Paso's many-to-one field rather than through
 * a list here.
 */
package modelo;

import java.util.ArrayList;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

/**
 * Caso de uso. Se guarda en la unidad de persistencia AZETA_REMPU con su identificación como
 * clave; sus listas no se guardan.
 * Los campos llevan los nombres de atributo que usan las consultas JPQL del documento.
 */
@Entity
public class CasoUso {

	/**
	 * No generated value is declared, so setIdentificacion must run before the entity is
	 * persisted, and two use cases with the same identification collide on the key.
	 */
	@Id
	private String identificacion;
	private String nombre;
	private String version;
	private Date fecha = new Date();
	/**
	 * Transient fields are ignored by the persistence provider, so an instance loaded from the
	 * database gets its lists from these initializers and starts with them empty.
	 */
	@Transient
	private ArrayList<Participante> autores = new ArrayList<Participante>();
	@Transient
	private ArrayList<Participante> fuentes = new ArrayList<Participante>();
	/**
	 * Boxed Boolean defaulting to false; setEsAbstracto can still store null.
	 */
	private Boolean esAbstracto = false;
	private String eventoActivacion;
	/**
	 * veces is a plain int, so it reads 0 until set, while unidad stays null until set.
	 */
	private int veces;
	private String unidad;
	private String precondicion;
	private String postcondicion;
	private String importancia;
	private String urgencia;
	private String estadoDesarrollo;
	private String estabilidad;
	@Transient
	private ArrayList<ElementosTrazas> destino = new ArrayList<ElementosTrazas>();
	@Transient
	private ArrayList<ElementosTrazas> origen = new ArrayList<ElementosTrazas>();
	private String comentario;
	private String casoUso;

	public String getIdentificacion() {
		return identificacion;
	}

	public void setIdentificacion(String val) {
		identificacion = val;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String val) {
		nombre = val;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String val) {
		version = val;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date val) {
		fecha = val;
	}

	public ArrayList<Participante> getAutores() {
		return autores;
	}

	public void setAutores(ArrayList<Participante> val) {
		autores = val;
	}

	public ArrayList<Participante> getFuentes() {
		return fuentes;
	}

	public void setFuentes(ArrayList<Participante> val) {
		fuentes = val;
	}

	public Boolean getEsAbstracto() {
		return esAbstracto;
	}

	public void setEsAbstracto(Boolean val) {
		esAbstracto = val;
	}

	public String getEventoActivacion() {
		return eventoActivacion;
	}

	public void setEventoActivacion(String val) {
		eventoActivacion = val;
	}

	public int getVeces() {
		return veces;
	}

	public void setVeces(int val) {
		veces = val;
	}

	public String getUnidad() {
		return unidad;
	}

	public void setUnidad(String val) {
		unidad = val;
	}

	public String getPrecondicion() {
		return precondicion;
	}

	public void setPrecondicion(String val) {
		precondicion = val;
	}

	public String getPostcondicion() {
		return postcondicion;
	}

	public void setPostcondicion(String val) {
		postcondicion = val;
	}

	public String getImportancia() {
		return importancia;
	}

	public void setImportancia(String val) {
		importancia = val;
	}

	public String getUrgencia() {
		return urgencia;
	}

	public void setUrgencia(String val) {
		urgencia = val;
	}

	public String getEstadoDesarrollo() {
		return estadoDesarrollo;
	}

	public void setEstadoDesarrollo(String val) {
		estadoDesarrollo = val;
	}

	public String getEstabilidad() {
		return estabilidad;
	}

	public void setEstabilidad(String val) {
		estabilidad = val;
	}

	public ArrayList<ElementosTrazas> getDestino() {
		return destino;
	}

	public void setDestino(ArrayList<ElementosTrazas> val) {
		destino = val;
	}

	public ArrayList<ElementosTrazas> getOrigen() {
		return origen;
	}

	public void setOrigen(ArrayList<ElementosTrazas> val) {
		origen = val;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String val) {
		comentario = val;
	}

	public String getCasoUso() {
		return casoUso;
	}

	public void setCasoUso(String val) {
		casoUso = val;
	}
}
