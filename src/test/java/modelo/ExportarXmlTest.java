/*
 * Tests how DocumentoRequisitos.toXML exports requirement objects. Each test fills a fresh
 * documento. exportar then passes one tree node per object, labelled as name plus identifier in
 * brackets, into a single DOM whose DocumentoRequisitos root is shared across calls, and parses
 * the text written by the last call. valor reads results back as XPath strings, so positions such
 * as Objeto[2] follow the order in which the labels were passed. Use cases, steps and exceptions
 * are built with CasoUsoTest helpers, and CasoUsoTest.vaciarTablas runs before every test.
 */
package modelo;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.GregorianCalendar;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathFactory;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class ExportarXmlTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test starts with an empty
	 * document.
	 */
	private DocumentoRequisitos documento = new DocumentoRequisitos();

	@Before
	public void setUp() {
		CasoUsoTest.vaciarTablas();
	}

	/** Exports each node into one XML document and returns what the last call wrote. */
	private Document exportar(String... etiquetas) throws Exception {
		// The DOM and its root are created once and reused by every toXML call, so objects
		// exported earlier stay under raiz when later ones are added.
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element raiz = document.createElement("DocumentoRequisitos");
		document.appendChild(raiz);
		// With no labels this empty writer is the one parsed, and parsing empty text fails.
		StringWriter salida = new StringWriter();
		for (String etiqueta : etiquetas) {
			salida = new StringWriter();
			// A new writer is made for each call, so only the last call's output is returned; it
			// still holds every object because they all share raiz.
			documento.toXML(new DefaultMutableTreeNode(etiqueta), new StreamResult(salida), document, raiz);
		}
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(salida.toString())));
	}

	/**
	 * XPath string evaluation turns numbers into text, so count() of three elements comes back as
	 * "3".
	 */
	private static String valor(Document xml, String ruta) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(ruta, xml);
	}

	@Test
	public void exportaParrafoCasoUsoConPasosYExcepcionesYMatriz() throws Exception {
		Participante autor = new Participante();
		autor.setNombre("Ana");
		Parrafo parrafo = new Parrafo();
		parrafo.setIdentificacion("PRG-0001");
		parrafo.setNombre("Alcance");
		parrafo.setTexto("El sistema gestiona pedidos");
		// Month index 0 is January, so the assertion below expects fecha as day/month/year.
		parrafo.setFecha(new GregorianCalendar(2026, 0, 5).getTime());
		parrafo.getAutores().add(autor);
		documento.addParrafo(parrafo);
		CasoUso cu = CasoUsoTest.casoUso("UC-0001", "Pagar");
		documento.addCasoUso(cu);
		Paso paso = CasoUsoTest.paso(cu, "UCP-0001", "paga");
		paso.setComentario("comentario del paso");
		paso.setUnidadRendimiento("segundos");
		documento.addCasoUso_Paso(paso);
		// The step is fetched back by use-case and step identifier, so the exception is attached
		// to the stored step and is exported nested under Paso.
		Excepcion excepcion = CasoUsoTest.excepcion(documento.getPaso("UC-0001", "UCP-0001"), "UCE-0001", "no hay saldo", "cancela");
		excepcion.setComentario("comentario de la excepción");
		documento.addCasoUso_Excepcion(excepcion);
		MatrizRastreabilidad matriz = new MatrizRastreabilidad();
		matriz.setIdentificacion("TRM-0001");
		matriz.setNombre("Objetivos y requisitos");
		documento.addMatrizRastreabilidad(matriz);

		// The CasoUsoTest.sesiones count taken here must be the same after the export.
		int sesiones = CasoUsoTest.sesiones();
		Document xml = exportar("Alcance [PRG-0001]", "Pagar [UC-0001]", "Objetivos y requisitos [TRM-0001]");
		assertEquals(sesiones, CasoUsoTest.sesiones());

		// Three Objeto elements in the last output show the shared root collected all three
		// exports, in the order the labels were passed.
		assertEquals("3", valor(xml, "count(/DocumentoRequisitos/Objeto)"));
		assertEquals("Parrafo", valor(xml, "/DocumentoRequisitos/Objeto[1]/tipo"));
		assertEquals("PRG-0001", valor(xml, "/DocumentoRequisitos/Objeto[1]/identificacion"));
		assertEquals("El sistema gestiona pedidos", valor(xml, "/DocumentoRequisitos/Objeto[1]/texto"));
		assertEquals("05/01/2026", valor(xml, "/DocumentoRequisitos/Objeto[1]/fecha"));
		assertEquals("Ana", valor(xml, "/DocumentoRequisitos/Objeto[1]/Autor/nombre"));
		assertEquals("CasoUso", valor(xml, "/DocumentoRequisitos/Objeto[2]/tipo"));
		assertEquals("Pagar", valor(xml, "/DocumentoRequisitos/Objeto[2]/nombre"));
		assertEquals("paga", valor(xml, "/DocumentoRequisitos/Objeto[2]/Paso/accion"));
		assertEquals("comentario del paso", valor(xml, "/DocumentoRequisitos/Objeto[2]/Paso/comentario"));
		assertEquals("UCE-0001", valor(xml, "/DocumentoRequisitos/Objeto[2]/Paso/Excepcion/identificacion"));
		assertEquals("no hay saldo", valor(xml, "/DocumentoRequisitos/Objeto[2]/Paso/Excepcion/condicion"));
		assertEquals("comentario de la excepción", valor(xml, "/DocumentoRequisitos/Objeto[2]/Paso/Excepcion/comentario"));
		assertEquals("MatrizRastreabilidad", valor(xml, "/DocumentoRequisitos/Objeto[3]/tipo"));
		assertEquals("TRM-0001", valor(xml, "/DocumentoRequisitos/Objeto[3]/identificacion"));
	}

	@Test
	public void unParrafoDelGlosarioSeExportaComoElementoGlosario() throws Exception {
		Parrafo entrada = new Parrafo();
		entrada.setIdentificacion("PRG-0001");
		// With this flag set, the same Parrafo is exported with tipo ElementoGlosario instead of
		// Parrafo.
		entrada.setesElementoGlosario(true);
		entrada.setTexto("Cliente: quien compra");
		documento.addParrafo(entrada);

		Document xml = exportar("Cliente [PRG-0001]");

		assertEquals("ElementoGlosario", valor(xml, "/DocumentoRequisitos/Objeto/tipo"));
		assertEquals("Cliente: quien compra", valor(xml, "/DocumentoRequisitos/Objeto/texto"));
	}
}
