/*
 * Builds one requirements document in memory, attaches a console observer and fills it with a
 * participant, a section, a functional requirement and a use case with one step. Each identifier
 * is a type prefix joined to the number the document hands out. The requirement is then removed,
 * and the section and use case are written through toXML into one DOM tree whose root is created
 * here, with the target file taken from the first command-line argument.
 */
package ejemplo;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamResult;

import modelo.CasoUso;
import modelo.DocumentoRequisitos;
import modelo.Participante;
import modelo.Paso;
import modelo.RequisitoFuncional;
import modelo.Seccion;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Ejemplo de uso: crea un documento de requisitos, lo observa, le añade elementos, borra uno y
 * exporta la sección y el caso de uso al fichero XML que se indica como argumento.
 */
public class EjemploDocumento {

	public static void main(String[] args) throws Exception {
		DocumentoRequisitos documento = new DocumentoRequisitos();
		// The lambda reads the document's four lists at the moment it is notified, so each printed
		// line shows the counts after that change.
		documento.addObserver((observable, arg) -> System.out.println("Cambio: " + documento.getParticipante().size()
				+ " participantes, " + documento.getSeccion().size() + " secciones, " + documento.getRequisitosFuncionales().size()
				+ " requisitos funcionales, " + documento.getCasosUso().size() + " casos de uso"));

		Participante ana = new Participante();
		ana.setIdentificacion("STK-" + documento.getNuevoIdentificadorParticipante());
		ana.setNombre("Ana García");
		documento.addParticipante(ana);

		Seccion seccion = new Seccion();
		seccion.setIdentificacion("SEC-" + documento.getNuevoIdentificadorSeccion());
		seccion.setNombre("Introducción");
		seccion.setNumeracion("1");
		documento.addSeccion(seccion);

		RequisitoFuncional requisito = new RequisitoFuncional();
		requisito.setIdentificacion("FRQ-" + documento.getNuevoIdentificadorReqFuncional());
		requisito.setTexto("El sistema deberá registrar los pedidos");
		documento.addReqFuncional(requisito);

		CasoUso casoUso = new CasoUso();
		casoUso.setIdentificacion("UC-" + documento.getNuevoIdentificadorCasoUso());
		casoUso.setNombre("Hacer pedido");
		documento.addCasoUso(casoUso);
		Paso paso = new Paso();
		// Step numbers are requested for a given use case, so setIdentificacion on the use case
		// has to run before this call.
		paso.setIdentificacion(documento.getNuevoIdentificadorPaso(casoUso.getIdentificacion()));
		paso.setDescripcionAccion("elige los productos");
		paso.setMCasoUso(casoUso);
		documento.addCasoUso_Paso(paso);

		documento.removeReqFuncional(requisito.getIdentificacion());

		Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element raiz = xml.createElement("DocumentoRequisitos");
		xml.appendChild(raiz);
		// With no argument, args[0] throws ArrayIndexOutOfBoundsException here, after the document
		// has been filled but before anything is written.
		StreamResult fichero = new StreamResult(new File(args[0]));
		// The node label follows the "name [identifier]" pattern that
		// Utilidades.getIdentificadorNodo splits at the last brackets. Both calls share the same
		// Document, root element and StreamResult.
		documento.toXML(new DefaultMutableTreeNode("Introducción [" + seccion.getIdentificacion() + "]"), fichero, xml, raiz);
		documento.toXML(new DefaultMutableTreeNode("Hacer pedido [" + casoUso.getIdentificacion() + "]"), fichero, xml, raiz);
		System.out.println("\nExportado a " + args[0]);
	}
}
