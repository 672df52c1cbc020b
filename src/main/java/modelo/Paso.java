/*
 * Records one step of a use case as a JPA entity: its flags, a condition, actor and use case
 * strings, an action description, a performance value with its unit, a comment and an exception
 * string. The owning use case is held through the many-to-one field, which the example sets with
 * setMCasoUso after the step gets its identification from the document.
 */
package modelo;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Paso de un caso de uso, guardado en la unidad de persistencia AZETA_REMPU. actor y casoUso
 * son la etiqueta "nombre [identificacion]" del actor o del caso de uso que nombra.
 * Los campos llevan los nombres de atributo que usan las consultas JPQL del documento.
 */
@Entity
public class Paso {

	/**
	 * Generated key, so getIdTabla is 0 before persist, and identificacion, being an ordinary
	 * column, may repeat across rows.
	 */
	@Id
	@GeneratedValue
	private int idTabla;
	private String identificacion;
	private String nombre;
	/**
	 * All four flags are boxed and start false; the setters accept null.
	 */
	private Boolean esCondicional = false;
	private Boolean accionSistema = false;
	private Boolean accionActor = false;
	private Boolean inclusionExtension = false;
	private String condicion;
	private String actor;
	private String casoUso;
	private String descripcionAccion;
	private int valorRendimiento;
	private String unidadRendimiento;
	private String comentario;
	/**
	 * A plain string; the Excepcion entity points back to its step on its own, so setting this
	 * does not link any Excepcion.
	 */
	private String excepcion;
	/**
	 * Mapped as many-to-one, so several steps can share one CasoUso; the referenced use case is
	 * keyed by its identification string.
	 */
	@ManyToOne
	private CasoUso mCasoUso;

	public int getIdTabla() {
		return idTabla;
	}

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

	public Boolean getEsCondicional() {
		return esCondicional;
	}

	public void setEsCondicional(Boolean val) {
		esCondicional = val;
	}

	public Boolean getAccionSistema() {
		return accionSistema;
	}

	public void setAccionSistema(Boolean val) {
		accionSistema = val;
	}

	public Boolean getAccionActor() {
		return accionActor;
	}

	public void setAccionActor(Boolean val) {
		accionActor = val;
	}

	public Boolean getInclusionExtension() {
		return inclusionExtension;
	}

	public void setInclusionExtension(Boolean val) {
		inclusionExtension = val;
	}

	public String getCondicion() {
		return condicion;
	}

	public void setCondicion(String val) {
		condicion = val;
	}

	public String getActor() {
		return actor;
	}

	public void setActor(String val) {
		actor = val;
	}

	public String getCasoUso() {
		return casoUso;
	}

	public void setCasoUso(String val) {
		casoUso = val;
	}

	public String getDescripcionAccion() {
		return descripcionAccion;
	}

	public void setDescripcionAccion(String val) {
		descripcionAccion = val;
	}

	public int getValorRendimiento() {
		return valorRendimiento;
	}

	public void setValorRendimiento(int val) {
		valorRendimiento = val;
	}

	public String getUnidadRendimiento() {
		return unidadRendimiento;
	}

	public void setUnidadRendimiento(String val) {
		unidadRendimiento = val;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String val) {
		comentario = val;
	}

	public String getExcepcion() {
		return excepcion;
	}

	public void setExcepcion(String val) {
		excepcion = val;
	}

	public CasoUso getMCasoUso() {
		return mCasoUso;
	}

	public void setMCasoUso(CasoUso val) {
		mCasoUso = val;
	}
}
