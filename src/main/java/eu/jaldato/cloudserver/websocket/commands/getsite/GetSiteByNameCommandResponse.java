/*
 * Carries a SiteDTO looked up by name; nothing in this class assigns it.
 */
package eu.jaldato.cloudserver.websocket.commands.getsite;

import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;

import lombok.Getter;

@Getter
public class GetSiteByNameCommandResponse extends WebsocketCommand {
    SiteDTO site;
}
